/*
 * Assembles NewsUseCaseImpl from eight dependencies: news, rankings, watchlist, cryptotwits and
 * trending-index repositories, a trending filter utility, a network state handler and a news
 * domain mapper. create stores one provider per dependency. get() resolves all eight and passes
 * them to newInstance, which calls the constructor. Nothing is cached, so every get() resolves
 * each provider again and builds a new use case. A failure in any one provider aborts the whole
 * build.
 */
package org.pelnenex.android.activity.news.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.cryptotwits.repository.CryptotwitsRepository;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.home.trending.repository.TrendingIndexRepository;
import org.pelnenex.android.activity.home.trending.usecase.TrendingFilterUtility;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.news.domian.NewsDomainMapper;
import org.pelnenex.android.activity.news.repository.NewsRepositoryV2;
import org.pelnenex.android.activity.ranking.repository.RankingsRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsUseCaseImpl_Factory implements Factory<NewsUseCaseImpl> {
  /**
   * Each provider field matches one constructor parameter. The order of fields, constructor
   * arguments and the call in get() is the same throughout.
   */
  private Provider<NewsRepositoryV2> newsRepositoryV2Provider;

  private Provider<RankingsRepositoryV2> rankingsRepositoryV2Provider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<NewsDomainMapper> newsDomainMapperProvider;

  private Provider<WatchlistRepository> watchlistRepositoryProvider;

  private Provider<CryptotwitsRepository> cryptotwitsRepositoryProvider;

  private Provider<TrendingIndexRepository> trendingIndexRepositoryProvider;

  private Provider<TrendingFilterUtility> trendingFilterUtilityProvider;

  /**
   * Only stores the providers. None is resolved until get() is called, so building the factory
   * does not touch any dependency.
   */
  public NewsUseCaseImpl_Factory(Provider<NewsRepositoryV2> newsRepositoryV2Provider,
      Provider<RankingsRepositoryV2> rankingsRepositoryV2Provider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<NewsDomainMapper> newsDomainMapperProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<CryptotwitsRepository> cryptotwitsRepositoryProvider,
      Provider<TrendingIndexRepository> trendingIndexRepositoryProvider,
      Provider<TrendingFilterUtility> trendingFilterUtilityProvider) {
    this.newsRepositoryV2Provider = newsRepositoryV2Provider;
    this.rankingsRepositoryV2Provider = rankingsRepositoryV2Provider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.newsDomainMapperProvider = newsDomainMapperProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.cryptotwitsRepositoryProvider = cryptotwitsRepositoryProvider;
    this.trendingIndexRepositoryProvider = trendingIndexRepositoryProvider;
    this.trendingFilterUtilityProvider = trendingFilterUtilityProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static NewsUseCaseImpl_Factory create(Provider<NewsRepositoryV2> newsRepositoryV2Provider,
      Provider<RankingsRepositoryV2> rankingsRepositoryV2Provider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<NewsDomainMapper> newsDomainMapperProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<CryptotwitsRepository> cryptotwitsRepositoryProvider,
      Provider<TrendingIndexRepository> trendingIndexRepositoryProvider,
      Provider<TrendingFilterUtility> trendingFilterUtilityProvider) {
    return new NewsUseCaseImpl_Factory(newsRepositoryV2Provider, rankingsRepositoryV2Provider, networkStateHandlerProvider, newsDomainMapperProvider, watchlistRepositoryProvider, cryptotwitsRepositoryProvider, trendingIndexRepositoryProvider, trendingFilterUtilityProvider);
  }

  @Override
  public NewsUseCaseImpl get() {
    // Providers are queried strictly in argument order, from the news repository through to the
    // trending filter utility. If one throws, the ones after it are never asked and no use case is
    // produced.
    return newInstance(newsRepositoryV2Provider.get(), rankingsRepositoryV2Provider.get(), networkStateHandlerProvider.get(), newsDomainMapperProvider.get(), watchlistRepositoryProvider.get(), cryptotwitsRepositoryProvider.get(), trendingIndexRepositoryProvider.get(), trendingFilterUtilityProvider.get());
  }

  /**
   * Builds the use case from already resolved objects. Callers must keep the exact order: news
   * repository, rankings, network state, mapper, watchlist, cryptotwits, trending index, trending
   * filter.
   */
  public static NewsUseCaseImpl newInstance(NewsRepositoryV2 newsRepositoryV2,
      RankingsRepositoryV2 rankingsRepositoryV2, NetworkStateHandler networkStateHandler,
      NewsDomainMapper newsDomainMapper, WatchlistRepository watchlistRepository,
      CryptotwitsRepository cryptotwitsRepository,
      TrendingIndexRepository trendingIndexRepository,
      TrendingFilterUtility trendingFilterUtility) {
    return new NewsUseCaseImpl(newsRepositoryV2, rankingsRepositoryV2, networkStateHandler, newsDomainMapper, watchlistRepository, cryptotwitsRepository, trendingIndexRepository, trendingFilterUtility);
  }
}
