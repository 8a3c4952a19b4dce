/*
 * Builds TrendingIndexRepositoryImpl around a FeatureFlagManagerV2. get() resolves the feature
 * flag provider, and newInstance passes the manager to the constructor.
 */
package org.pelnenex.android.activity.home.trending.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendingIndexRepositoryImpl_Factory implements Factory<TrendingIndexRepositoryImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  @Override
  public TrendingIndexRepositoryImpl get() {
    // No instance is retained, so repeated calls build separate repositories.
    return newInstance(featureFlagManagerProvider.get());
  }

  public static TrendingIndexRepositoryImpl newInstance(FeatureFlagManagerV2 featureFlagManager) {
    return new TrendingIndexRepositoryImpl(featureFlagManager);
  }
}
