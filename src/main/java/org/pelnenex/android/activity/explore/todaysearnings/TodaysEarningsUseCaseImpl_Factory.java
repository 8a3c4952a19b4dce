/*
 * Builds a TodaysEarningsUseCaseImpl for the Dagger graph. It holds seven providers: the earnings
 * calendar repository, the sort use case, the network state handler, locale utilities, the
 * watchlist and quote repositories, and a TodaysEarningsMapper. On each get() it resolves all
 * seven and passes them to the static creator, which calls the constructor. Nothing is built when
 * the factory is constructed, and every get() returns a new use case.
 */
package org.pelnenex.android.activity.explore.todaysearnings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.earningscalendar.repository.EarningsCalendarRepository;
import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarSortUseCase;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TodaysEarningsUseCaseImpl_Factory implements Factory<TodaysEarningsUseCaseImpl> {
   /**
    * These providers are only stored, not resolved. No dependency is created until get() runs, and
    * each call asks them again.
    */
   private final Provider<EarningsCalendarRepository> earningsCalendarRepositoryProvider;

   private final Provider<EarningsCalendarSortUseCase> sortUseCaseProvider;

   private final Provider<NetworkStateHandler> networkStateHandlerProvider;

   private final Provider<LocaleManagerUtils> localeManagerUtilsProvider;

   private final Provider<WatchlistRepository> watchlistRepositoryProvider;

   private final Provider<QuoteRepository> quoteRepositoryProvider;

   /**
    * Typed to the TodaysEarningsMapper interface rather than a concrete class, so whichever
    * binding the graph has for that interface is injected.
    */
   private final Provider<TodaysEarningsMapper> mapperProvider;

   /**
    * Arguments are stored one to one in the matching fields. Their order must match the parameter
    * order of the static creator used by get().
    */
   public TodaysEarningsUseCaseImpl_Factory(
      Provider<EarningsCalendarRepository> earningsCalendarRepositoryProvider,
      Provider<EarningsCalendarSortUseCase> sortUseCaseProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<QuoteRepository> quoteRepositoryProvider, Provider<TodaysEarningsMapper> mapperProvider) {
      this.earningsCalendarRepositoryProvider = earningsCalendarRepositoryProvider;

      this.sortUseCaseProvider = sortUseCaseProvider;
     this.networkStateHandlerProvider = networkStateHandlerProvider;
     this.localeManagerUtilsProvider = localeManagerUtilsProvider;
     this.watchlistRepositoryProvider = watchlistRepositoryProvider;
     this.quoteRepositoryProvider = quoteRepositoryProvider;
     this.mapperProvider = mapperProvider;
  }

  /**
   * The arguments are positional and in the same order as the constructor. Two of them would be
   * easy to swap by mistake, so adding or reordering a dependency needs the fields, the factory
   * constructor, this signature and get() changed together.
   */
  public static TodaysEarningsUseCaseImpl createTodaysEarningsUseCaseImpl(
      EarningsCalendarRepository earningsCalendarRepository,
      EarningsCalendarSortUseCase earningsCalendarSortUseCase,
      NetworkStateHandler networkStateHandler, LocaleManagerUtils localeManagerUtils,
      WatchlistRepository watchlistRepository, QuoteRepository quoteRepository,
      TodaysEarningsMapper mapper) {
    return new TodaysEarningsUseCaseImpl(earningsCalendarRepository, earningsCalendarSortUseCase, networkStateHandler, localeManagerUtils, watchlistRepository, quoteRepository, mapper);
   }

  @Override
   public TodaysEarningsUseCaseImpl get() {
    // All seven providers are resolved left to right in field order, then a new use case is built
    // from them. Whether two use cases share a dependency depends only on what each provider
    // returns.
    return createTodaysEarningsUseCaseImpl(earningsCalendarRepositoryProvider.get(), sortUseCaseProvider.get(), networkStateHandlerProvider.get(), localeManagerUtilsProvider.get(), watchlistRepositoryProvider.get(), quoteRepositoryProvider.get(), mapperProvider.get());
  }
}
