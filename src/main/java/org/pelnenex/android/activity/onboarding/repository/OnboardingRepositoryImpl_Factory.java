/*
 * Dagger factory that builds OnboardingRepositoryImpl from a FeatureFlagManagerV2 provider: get()
 * resolves the provider and passes the result to newInstance, which calls the constructor. There
 * is no static create here, so the public constructor is the way to obtain the factory.
 */
package org.pelnenex.android.activity.onboarding.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public OnboardingRepositoryImpl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // A new repository is built on every call; the flag manager is whatever the provider returns
    // at that moment.
    return newInstance(featureFlagManagerProvider.get());
  }

  public static OnboardingRepositoryImpl newInstance(
      FeatureFlagManagerV2 featureFlagManagerV2) {
    return new OnboardingRepositoryImpl(featureFlagManagerV2);
  }
}
