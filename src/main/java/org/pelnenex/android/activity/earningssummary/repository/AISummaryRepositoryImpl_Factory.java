/*
 * Builds an AISummaryRepositoryImpl for the Dagger graph. Each get() resolves a
 * FeatureFlagManagerV2 from its provider and passes it to newInstance, which constructs a new
 * repository each time.
 */
package org.pelnenex.android.activity.earningssummary.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AISummaryRepositoryImpl_Factory implements Factory<AISummaryRepositoryImpl> {
   private final Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

   public AISummaryRepositoryImpl_Factory(Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
      this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static AISummaryRepositoryImpl newInstance(
      FeatureFlagManagerV2 featureFlagManager) {
    return new AISummaryRepositoryImpl(featureFlagManager);
   }

  @Override
   public AISummaryRepositoryImpl get() {
    // The flag manager is looked up at call time, not at factory construction, so the factory can
    // be created before the manager is available.
    return newInstance(featureFlagManagerProvider.get());
  }
}
