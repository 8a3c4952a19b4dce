/*
 * Builds FeatureFlagsViewModel instances for Dagger: each get pulls a FeatureFlagManagerV2 from
 * the held provider and passes it to the constructor through newInstance, so every call yields a
 * new view model.
 */
package org.pelnenex.android.activity.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagsViewModel_Factory implements Factory<FeatureFlagsViewModel> {
  /**
   * Set once by the constructor without calling get, so no manager is obtained until a view model
   * is asked for.
   */
  private Provider<FeatureFlagManagerV2> provider;

  public FeatureFlagsViewModel_Factory(Provider<FeatureFlagManagerV2> provider) {
    this.provider = provider;
  }

  @Override
  public FeatureFlagsViewModel get() {
    return newInstance(provider.get());
  }

  public static FeatureFlagsViewModel newInstance(FeatureFlagManagerV2 featureFlagManager) {
    return new FeatureFlagsViewModel(featureFlagManager);
  }
}
