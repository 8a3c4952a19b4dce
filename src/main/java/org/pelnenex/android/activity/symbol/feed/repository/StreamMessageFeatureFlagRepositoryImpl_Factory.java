/*
 * Builds StreamMessageFeatureFlagRepositoryImpl objects from a feature-flag manager provider and a
 * shared-preference helper provider. get() resolves both and passes them to newInstance(), which
 * calls the repository constructor. The parameter order is flag manager first, then preference
 * helper. That is the reverse of AdManagerRepositoryImpl_Factory, so check the order when changing
 * either one.
 */
package org.pelnenex.android.activity.symbol.feed.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class StreamMessageFeatureFlagRepositoryImpl_Factory implements Factory<StreamMessageFeatureFlagRepositoryImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  // The public constructor and the static create() are equivalent; both only store the providers
  // and call neither of them.
  public StreamMessageFeatureFlagRepositoryImpl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  public static StreamMessageFeatureFlagRepositoryImpl_Factory create(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new StreamMessageFeatureFlagRepositoryImpl_Factory(featureFlagManagerProvider, sharedPreferenceHelperProvider);
  }

  // Each call yields a new repository, and the feature-flag manager is requested before the
  // preference helper.
  @Override
  public StreamMessageFeatureFlagRepositoryImpl get() {
    return newInstance(featureFlagManagerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  // Builds the repository directly from instances that are already resolved, in the same order.
  public static StreamMessageFeatureFlagRepositoryImpl newInstance(
      FeatureFlagManagerV2 featureFlagManagerV2, SharedPreferenceHelper sharedPreferenceHelper) {
    return new StreamMessageFeatureFlagRepositoryImpl(featureFlagManagerV2, sharedPreferenceHelper);
  }
}
