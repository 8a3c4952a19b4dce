/*
 * Builds MarketRepositoryImpl objects for Dagger: each get() resolves a FeatureFlagManagerV2 from
 * its provider and passes it to the repository constructor.
 */
package org.pelnenex.android.activity.market.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketRepositoryImpl_Factory implements Factory<MarketRepositoryImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public MarketRepositoryImpl_Factory(Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public MarketRepositoryImpl get() {
    // The flag manager is requested on every call, so whether repositories share one manager
    // depends on that provider.
    return newInstance(featureFlagManagerProvider.get());
  }

  /**
   * Direct path for callers that already hold a flag manager.
   */
  public static MarketRepositoryImpl newInstance(FeatureFlagManagerV2 featureFlagManager) {
    return new MarketRepositoryImpl(featureFlagManager);
  }
}
