/*
 * Builds a TodaysEarningsMapperImpl for the Dagger graph. Each get() resolves a SymbolUtilsV2 and
 * a WatchlistRepository from their providers and passes them to the static creator, which
 * constructs a new mapper on every call.
 */
package org.pelnenex.android.activity.explore.todaysearnings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TodaysEarningsMapperImpl_Factory implements Factory<TodaysEarningsMapperImpl> {
   private final Provider<SymbolUtilsV2> symbolUtilsProvider;

   private final Provider<WatchlistRepository> watchlistRepositoryProvider;

   public TodaysEarningsMapperImpl_Factory(Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
      this.symbolUtilsProvider = symbolUtilsProvider;

      this.watchlistRepositoryProvider = watchlistRepositoryProvider;
  }

  /**
   * The parameter order, symbol utilities then watchlist repository, must match the constructor.
   * Changing a dependency means updating this signature, the fields and get() together.
   */
  public static TodaysEarningsMapperImpl createTodaysEarningsMapperImpl(
      SymbolUtilsV2 symbolUtils, WatchlistRepository watchlistRepository) {
    return new TodaysEarningsMapperImpl(symbolUtils, watchlistRepository);
   }

  @Override
   public TodaysEarningsMapperImpl get() {
    // Symbol utilities are resolved before the watchlist repository, following left-to-right
    // argument evaluation.
    return createTodaysEarningsMapperImpl(symbolUtilsProvider.get(), watchlistRepositoryProvider.get());
  }
}
