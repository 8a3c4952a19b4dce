/*
 * Produces RankingViewModelV2 instances for Hilt's view model creation by resolving seven
 * dependencies: the ranking paging repository, the watchlist use case, the watchlist and ranking
 * analytics, the ranking use case, the entitlements gating analytics and a socket client. The
 * constructor is private, so outside code must go through create, which stores the providers. get
 * then resolves every provider in parameter order and passes the values to newInstance. Each get
 * call constructs a new view model.
 */
package org.pelnenex.android.activity.ranking.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.entitlements.analytics.EntitlementsGatingAnalytics;
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics;
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase;
import org.pelnenex.android.activity.ranking.analytics.RankingAnalytics;
import org.pelnenex.android.activity.ranking.repository.RankingPagingRepo;
import org.pelnenex.android.activity.ranking.usecase.RankingUseCase;
import org.pelnenex.android.activity.socket.STSocketV3;

/**
 * No scope or qualifiers apply, so this factory caches nothing.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingViewModelV2_Factory implements Factory<RankingViewModelV2> {
  /**
   * Stored providers are resolved on each get call rather than at construction.
   */
  private Provider<RankingPagingRepo> rankingPagingRepoProvider;

  private Provider<WatchListUseCase> watchListUseCaseProvider;

  private Provider<WatchlistAnalytics> watchlistAnalyticsProvider;

  private Provider<RankingAnalytics> rankingAnalyticsProvider;

  private Provider<RankingUseCase> rankingUseCaseProvider;

  private Provider<EntitlementsGatingAnalytics> entitlementsGatingAnalyticsProvider;

  private Provider<STSocketV3> stSocketV3Provider;

  /**
   * Private, so create is the only way for outside code to obtain this factory.
   */
  private RankingViewModelV2_Factory(Provider<RankingPagingRepo> rankingPagingRepoProvider,
      Provider<WatchListUseCase> watchListUseCaseProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider,
      Provider<RankingAnalytics> rankingAnalyticsProvider,
      Provider<RankingUseCase> rankingUseCaseProvider,
      Provider<EntitlementsGatingAnalytics> entitlementsGatingAnalyticsProvider,
      Provider<STSocketV3> stSocketV3Provider) {
    this.rankingPagingRepoProvider = rankingPagingRepoProvider;
    this.watchListUseCaseProvider = watchListUseCaseProvider;
    this.watchlistAnalyticsProvider = watchlistAnalyticsProvider;
    this.rankingAnalyticsProvider = rankingAnalyticsProvider;
    this.rankingUseCaseProvider = rankingUseCaseProvider;
    this.entitlementsGatingAnalyticsProvider = entitlementsGatingAnalyticsProvider;
    this.stSocketV3Provider = stSocketV3Provider;
  }

  /**
   * Only stores the seven providers; none of them is invoked until get runs.
   */
  public static RankingViewModelV2_Factory create(
      Provider<RankingPagingRepo> rankingPagingRepoProvider,
      Provider<WatchListUseCase> watchListUseCaseProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider,
      Provider<RankingAnalytics> rankingAnalyticsProvider,
      Provider<RankingUseCase> rankingUseCaseProvider,
      Provider<EntitlementsGatingAnalytics> entitlementsGatingAnalyticsProvider,
      Provider<STSocketV3> stSocketV3Provider) {
    return new RankingViewModelV2_Factory(rankingPagingRepoProvider, watchListUseCaseProvider, watchlistAnalyticsProvider, rankingAnalyticsProvider, rankingUseCaseProvider, entitlementsGatingAnalyticsProvider, stSocketV3Provider);
  }

  @Override
  public RankingViewModelV2 get() {
    // Seven lookups per call, in the exact order newInstance declares; for example, the socket
    // provider is resolved last and becomes the last constructor argument.
    return newInstance(rankingPagingRepoProvider.get(), watchListUseCaseProvider.get(), watchlistAnalyticsProvider.get(), rankingAnalyticsProvider.get(), rankingUseCaseProvider.get(), entitlementsGatingAnalyticsProvider.get(), stSocketV3Provider.get());
  }

  /**
   * Constructs the view model directly from resolved values, bypassing providers; get uses it, and
   * so can any caller that holds the dependencies.
   */
  public static RankingViewModelV2 newInstance(RankingPagingRepo rankingPagingRepo,
      WatchListUseCase watchListUseCase, WatchlistAnalytics watchlistAnalytics,
      RankingAnalytics rankingAnalytics, RankingUseCase rankingUseCase,
      EntitlementsGatingAnalytics entitlementsGatingAnalytics, STSocketV3 stSocketV3) {
    return new RankingViewModelV2(rankingPagingRepo, watchListUseCase, watchlistAnalytics, rankingAnalytics, rankingUseCase, entitlementsGatingAnalytics, stSocketV3);
  }
}
