/*
 * Creates PrivacyUseCaseImpl instances by pulling a FeatureFlagManagerV2 from its provider and
 * passing it to the constructor. newInstance lets callers build one directly from a manager they
 * already hold.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.privacy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyUseCaseImpl_Factory implements Factory<PrivacyUseCaseImpl> {
  private final Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public PrivacyUseCaseImpl_Factory(Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public PrivacyUseCaseImpl get() {
    // Each get fetches the manager again and builds a new use case; this factory keeps no
    // instance.
    return newInstance(featureFlagManagerProvider.get());
  }

  public static PrivacyUseCaseImpl newInstance(FeatureFlagManagerV2 featureFlagManager) {
    return new PrivacyUseCaseImpl(featureFlagManager);
  }
}
