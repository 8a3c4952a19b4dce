/*
 * Builds an ExploreRepositoryImpl for the Dagger graph. Each get() resolves a FeatureFlagManagerV2
 * from its provider and passes it to newInstance, which calls the constructor, so every call
 * yields a new repository.
 */
package org.pelnenex.android.activity.explore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExploreRepositoryImpl_Factory implements Factory<ExploreRepositoryImpl> {
   private final Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

   public ExploreRepositoryImpl_Factory(Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
      this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static ExploreRepositoryImpl newInstance(
      FeatureFlagManagerV2 featureFlagManager) {
    return new ExploreRepositoryImpl(featureFlagManager);
   }

  @Override
   public ExploreRepositoryImpl get() {
    // The provider is resolved afresh on each call and never cached in this factory.
    return newInstance(featureFlagManagerProvider.get());
  }
}
