/*
 * Builds RankingMapperImpl instances for injection from three providers: symbol utilities, price
 * utilities and the watchlist repository. create and the constructor only capture the providers.
 * get draws one value from each, in that order, and passes them to newInstance, which calls the
 * mapper constructor directly.
 */
package org.pelnenex.android.activity.ranking.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingMapperImpl_Factory implements Factory<RankingMapperImpl> {
  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<PriceUtil> priceUtilProvider;

  private Provider<WatchlistRepository> watchlistRepositoryProvider;

  /**
   * Only references are stored here; no provider is queried until get is called.
   */
  public RankingMapperImpl_Factory(Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<PriceUtil> priceUtilProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.priceUtilProvider = priceUtilProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
  }

  public static RankingMapperImpl_Factory create(Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<PriceUtil> priceUtilProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
    return new RankingMapperImpl_Factory(symbolUtilsProvider, priceUtilProvider, watchlistRepositoryProvider);
  }

  @Override
  public RankingMapperImpl get() {
    // All three providers are queried on every call, so each mapper receives whatever instances
    // the providers return at that moment. Whether those are shared or fresh depends on the
    // providers' own scoping.
    return newInstance(symbolUtilsProvider.get(), priceUtilProvider.get(), watchlistRepositoryProvider.get());
  }

  /**
   * The static form builds a mapper from values the caller already holds. Its arguments follow the
   * constructor's order.
   */
  public static RankingMapperImpl newInstance(SymbolUtilsV2 symbolUtils, PriceUtil priceUtil,
      WatchlistRepository watchlistRepository) {
    return new RankingMapperImpl(symbolUtils, priceUtil, watchlistRepository);
  }
}
