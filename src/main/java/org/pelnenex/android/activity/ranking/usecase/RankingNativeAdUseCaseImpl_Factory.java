/*
 * Builds RankingNativeAdUseCaseImpl objects for the dependency graph from six providers, one per
 * constructor argument. The graph calls create once to hold the providers, then calls get each
 * time it needs an instance. get pulls one value from every provider in a fixed order and hands
 * them to newInstance, which calls the constructor directly. No instance is cached here, so each
 * get call yields a new object, and any sharing depends only on how the providers themselves are
 * scoped.
 */
package org.pelnenex.android.activity.ranking.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager;

/**
 * Empty scope and qualifier metadata record that the binding is unscoped and that its inputs carry
 * no qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingNativeAdUseCaseImpl_Factory implements Factory<RankingNativeAdUseCaseImpl> {
  /**
   * Each provider field is set once by the constructor and read on every get call.
   */
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<QuoteRepository> quoteRepositoryProvider;

  private Provider<WatchlistRepository> watchlistRepositoryProvider;

  private Provider<AdManager> adManagerProvider;

  private Provider<PriceUtil> priceUtilProvider;

  private Provider<SymbolUtilsV2> symbolUtilsV2Provider;

  public RankingNativeAdUseCaseImpl_Factory(Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<AdManager> adManagerProvider, Provider<PriceUtil> priceUtilProvider,
      Provider<SymbolUtilsV2> symbolUtilsV2Provider) {
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.adManagerProvider = adManagerProvider;
    this.priceUtilProvider = priceUtilProvider;
    this.symbolUtilsV2Provider = symbolUtilsV2Provider;
  }

  public static RankingNativeAdUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<AdManager> adManagerProvider, Provider<PriceUtil> priceUtilProvider,
      Provider<SymbolUtilsV2> symbolUtilsV2Provider) {
    return new RankingNativeAdUseCaseImpl_Factory(networkStateHandlerProvider, quoteRepositoryProvider, watchlistRepositoryProvider, adManagerProvider, priceUtilProvider, symbolUtilsV2Provider);
  }

  @Override
  public RankingNativeAdUseCaseImpl get() {
    // Argument order must match newInstance's parameters: network state, quotes, watchlist, ads,
    // price, then symbol utilities.
    return newInstance(networkStateHandlerProvider.get(), quoteRepositoryProvider.get(), watchlistRepositoryProvider.get(), adManagerProvider.get(), priceUtilProvider.get(), symbolUtilsV2Provider.get());
  }

  /**
   * Builds the use case from values that are already resolved, without wrapping them in providers.
   */
  public static RankingNativeAdUseCaseImpl newInstance(NetworkStateHandler networkStateHandler,
      QuoteRepository quoteRepository, WatchlistRepository watchlistRepository,
      AdManager adManager, PriceUtil priceUtil, SymbolUtilsV2 symbolUtilsV2) {
    return new RankingNativeAdUseCaseImpl(networkStateHandler, quoteRepository, watchlistRepository, adManager, priceUtil, symbolUtilsV2);
  }
}
