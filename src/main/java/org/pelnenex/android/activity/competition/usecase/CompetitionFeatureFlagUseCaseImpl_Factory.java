/*
 * Supplies CompetitionFeatureFlagUseCaseImpl to Dagger, taking its single FeatureFlagManagerV2
 * dependency from a provider stored at construction. Each get call fetches the manager and hands
 * it to newInstance, which calls the constructor. The static create method builds the factory in
 * the same way as the public constructor.
 */
package org.pelnenex.android.activity.competition.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionFeatureFlagUseCaseImpl_Factory implements Factory<CompetitionFeatureFlagUseCaseImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public CompetitionFeatureFlagUseCaseImpl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static CompetitionFeatureFlagUseCaseImpl_Factory create(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new CompetitionFeatureFlagUseCaseImpl_Factory(featureFlagManagerProvider);
  }

  @Override
  public CompetitionFeatureFlagUseCaseImpl get() {
    // A new use case object is built on every call, with whichever manager the provider returns at
    // that moment.
    return newInstance(featureFlagManagerProvider.get());
  }

  public static CompetitionFeatureFlagUseCaseImpl newInstance(
      FeatureFlagManagerV2 featureFlagManager) {
    return new CompetitionFeatureFlagUseCaseImpl(featureFlagManager);
  }
}
