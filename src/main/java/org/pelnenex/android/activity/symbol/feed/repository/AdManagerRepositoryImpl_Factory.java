/*
 * Builds AdManagerRepositoryImpl objects from a shared-preference helper provider and a
 * feature-flag manager provider. The constructor is private, so create() is the only way to obtain
 * this factory. get() resolves both providers and hands them to newInstance().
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
public final class AdManagerRepositoryImpl_Factory implements Factory<AdManagerRepositoryImpl> {
  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  // Private, so outside code must go through create().
  private AdManagerRepositoryImpl_Factory(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static AdManagerRepositoryImpl_Factory create(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new AdManagerRepositoryImpl_Factory(sharedPreferenceHelperProvider, featureFlagManagerProvider);
  }

  // Resolves the preference helper before the feature-flag manager, matching the repository
  // constructor's parameter order, and builds a new repository on each call.
  @Override
  public AdManagerRepositoryImpl get() {
    return newInstance(sharedPreferenceHelperProvider.get(), featureFlagManagerProvider.get());
  }

  // Static path for building the repository from instances the caller already holds.
  public static AdManagerRepositoryImpl newInstance(SharedPreferenceHelper sharedPreferenceHelper,
      FeatureFlagManagerV2 featureFlagManagerV2) {
    return new AdManagerRepositoryImpl(sharedPreferenceHelper, featureFlagManagerV2);
  }
}
