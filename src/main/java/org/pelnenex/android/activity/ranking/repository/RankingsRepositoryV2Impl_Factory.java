/*
 * Builds RankingsRepositoryV2Impl instances for injection from a trending service provider and a
 * feature flag manager provider. create or the constructor captures both providers. get asks each
 * provider for a value, service first, and passes them to newInstance, which calls the repository
 * constructor, so every get yields a new repository.
 */
package org.pelnenex.android.activity.ranking.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.market.service.TrendingServiceV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingsRepositoryV2Impl_Factory implements Factory<RankingsRepositoryV2Impl> {
  private Provider<TrendingServiceV2> trendingServiceProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  /**
   * Only the providers are stored; neither one is queried until get is called.
   */
  public RankingsRepositoryV2Impl_Factory(Provider<TrendingServiceV2> trendingServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.trendingServiceProvider = trendingServiceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public RankingsRepositoryV2Impl get() {
    return newInstance(trendingServiceProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * This is the static equivalent of the constructor; it stores the same two providers.
   */
  public static RankingsRepositoryV2Impl_Factory create(
      Provider<TrendingServiceV2> trendingServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new RankingsRepositoryV2Impl_Factory(trendingServiceProvider, featureFlagManagerProvider);
  }

  /**
   * The static form takes already-resolved dependencies, so a caller holding both values can build
   * a repository without the providers.
   */
  public static RankingsRepositoryV2Impl newInstance(TrendingServiceV2 trendingService,
      FeatureFlagManagerV2 featureFlagManager) {
    return new RankingsRepositoryV2Impl(trendingService, featureFlagManager);
  }
}
