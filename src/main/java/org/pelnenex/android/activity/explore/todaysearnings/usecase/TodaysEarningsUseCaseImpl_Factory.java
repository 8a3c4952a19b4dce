/*
 * Builds TodaysEarningsUseCaseImpl from seven providers: the earnings calendar repository, the
 * sort use case, the network state handler, the locale manager, the watchlist repository, the
 * quote repository and the TodaysEarningsMapper. The constructor and create only keep the
 * providers. get resolves all seven at call time and passes them to newInstance, which calls the
 * use case constructor and does no other work.
 */
package org.pelnenex.android.activity.explore.todaysearnings.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarSortUseCase;
import org.pelnenex.android.activity.explore.earningscalendar.repository.EarningsCalendarRepositoryV2;
import org.pelnenex.android.activity.explore.todaysearnings.mapper.TodaysEarningsMapper;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TodaysEarningsUseCaseImpl_Factory implements Factory<TodaysEarningsUseCaseImpl> {
  private Provider<EarningsCalendarRepositoryV2> earningsRepositoryProvider;

  private Provider<EarningsCalendarSortUseCase> sortUseCaseProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<LocaleManagerUtils> localeManagerProvider;

  private Provider<WatchlistRepository> watchlistRepositoryProvider;

  private Provider<QuoteRepository> quoteRepositoryProvider;

  /**
   * Typed to TodaysEarningsMapper rather than to the mapper implementation, so whichever binding
   * the graph supplies for that type is used.
   */
  private Provider<TodaysEarningsMapper> mapperProvider;

  public TodaysEarningsUseCaseImpl_Factory(
      Provider<EarningsCalendarRepositoryV2> earningsRepositoryProvider,
      Provider<EarningsCalendarSortUseCase> sortUseCaseProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<LocaleManagerUtils> localeManagerProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<TodaysEarningsMapper> mapperProvider) {
    this.earningsRepositoryProvider = earningsRepositoryProvider;
    this.sortUseCaseProvider = sortUseCaseProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static TodaysEarningsUseCaseImpl_Factory create(
      Provider<EarningsCalendarRepositoryV2> earningsRepositoryProvider,
      Provider<EarningsCalendarSortUseCase> sortUseCaseProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<LocaleManagerUtils> localeManagerProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<TodaysEarningsMapper> mapperProvider) {
    return new TodaysEarningsUseCaseImpl_Factory(earningsRepositoryProvider, sortUseCaseProvider, networkStateHandlerProvider, localeManagerProvider, watchlistRepositoryProvider, quoteRepositoryProvider, mapperProvider);
  }

  /**
   * Arguments are evaluated left to right, so the providers run in declaration order. If, say, the
   * fifth one throws, the first four have already produced values and no use case is built. Each
   * call resolves every provider again: two get calls mean fourteen provider calls, and an
   * instance is shared only when its provider is scoped that way.
   */
  @Override
  public TodaysEarningsUseCaseImpl get() {
    return newInstance(earningsRepositoryProvider.get(), sortUseCaseProvider.get(), networkStateHandlerProvider.get(), localeManagerProvider.get(), watchlistRepositoryProvider.get(), quoteRepositoryProvider.get(), mapperProvider.get());
  }

  /**
   * Parameter order matches the constructor exactly. All seven types differ, so a swapped argument
   * fails to compile rather than wiring the wrong object.
   */
  public static TodaysEarningsUseCaseImpl newInstance(
      EarningsCalendarRepositoryV2 earningsRepository, EarningsCalendarSortUseCase sortUseCase,
      NetworkStateHandler networkStateHandler, LocaleManagerUtils localeManager,
      WatchlistRepository watchlistRepository, QuoteRepository quoteRepository,
      TodaysEarningsMapper mapper) {
    return new TodaysEarningsUseCaseImpl(earningsRepository, sortUseCase, networkStateHandler, localeManager, watchlistRepository, quoteRepository, mapper);
  }
}
