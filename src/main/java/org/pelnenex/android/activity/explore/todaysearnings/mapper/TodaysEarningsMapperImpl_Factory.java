/*
 * Builds TodaysEarningsMapperImpl from three providers, for SymbolUtilsV2, PriceUtil and
 * WatchlistRepository. create and the constructor only store the providers, and nothing is
 * resolved until get. get asks each provider once, in that order, and passes the results to
 * newInstance. newInstance just calls the constructor, so code that already holds the three
 * objects can skip the providers.
 */
package org.pelnenex.android.activity.explore.todaysearnings.mapper;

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
public final class TodaysEarningsMapperImpl_Factory implements Factory<TodaysEarningsMapperImpl> {
  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<PriceUtil> priceUtilProvider;

  private Provider<WatchlistRepository> watchlistRepositoryProvider;

  public TodaysEarningsMapperImpl_Factory(Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<PriceUtil> priceUtilProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.priceUtilProvider = priceUtilProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
  }

  public static TodaysEarningsMapperImpl_Factory create(
      Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<PriceUtil> priceUtilProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
    return new TodaysEarningsMapperImpl_Factory(symbolUtilsProvider, priceUtilProvider, watchlistRepositoryProvider);
  }

  /**
   * If one provider throws, the mapper is not built, though the providers called before it in the
   * list have already run.
   */
  @Override
  public TodaysEarningsMapperImpl get() {
    return newInstance(symbolUtilsProvider.get(), priceUtilProvider.get(), watchlistRepositoryProvider.get());
  }

  /**
   * Argument order follows the constructor: symbol utils, then price util, then watchlist
   * repository.
   */
  public static TodaysEarningsMapperImpl newInstance(SymbolUtilsV2 symbolUtils, PriceUtil priceUtil,
      WatchlistRepository watchlistRepository) {
    return new TodaysEarningsMapperImpl(symbolUtils, priceUtil, watchlistRepository);
  }
}
