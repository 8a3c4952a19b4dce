/*
 * Supplies LandingViewModel instances, each built with the feature flag manager taken from a
 * provider.
 */
package org.pelnenex.android.activity.ui.fragment.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private Provider featureFlagManagerProvider;

  public LandingViewModel_Factory(Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Asks the provider on every call, so each request yields a new view model.
   */
  @Override
  public LandingViewModel get() {
    return newInstance((FeatureFlagManagerV2) featureFlagManagerProvider.get());
  }

  /**
   * Constructs directly from the given manager with no provider lookup.
   */
  public static LandingViewModel newInstance(FeatureFlagManagerV2 featureFlagManager) {
    return new LandingViewModel(featureFlagManager);
  }
}
