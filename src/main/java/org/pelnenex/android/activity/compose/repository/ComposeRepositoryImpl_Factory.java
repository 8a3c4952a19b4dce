/*
 * Creates ComposeRepositoryImpl instances from three providers: a FeatureFlagManagerV2, a
 * SharedPreferenceHelper and a ComposeService. The constructor and create only keep the providers.
 * get asks each provider for a value in that fixed order and passes the three results to
 * newInstance, which calls the repository constructor with the same argument order. newInstance is
 * static and can be called directly when the three dependencies are already at hand.
 */
package org.pelnenex.android.activity.compose.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.ui.fragment.Compose.service.ComposeService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeRepositoryImpl_Factory implements Factory<ComposeRepositoryImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private Provider<ComposeService> composeServiceProvider;

  public ComposeRepositoryImpl_Factory(Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<ComposeService> composeServiceProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.composeServiceProvider = composeServiceProvider;
  }

  public static ComposeRepositoryImpl_Factory create(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<ComposeService> composeServiceProvider) {
    return new ComposeRepositoryImpl_Factory(featureFlagManagerProvider, sharedPreferenceHelperProvider, composeServiceProvider);
  }

  @Override
  public ComposeRepositoryImpl get() {
    // Providers are queried at the moment of each call, so their scoping decides whether two
    // repositories share the same feature flag manager, preference helper or service.
    return newInstance(featureFlagManagerProvider.get(), sharedPreferenceHelperProvider.get(), composeServiceProvider.get());
  }

  public static ComposeRepositoryImpl newInstance(FeatureFlagManagerV2 featureFlagManagerV2,
      SharedPreferenceHelper sharedPreferenceHelper, ComposeService composeService) {
    return new ComposeRepositoryImpl(featureFlagManagerV2, sharedPreferenceHelper, composeService);
  }
}
