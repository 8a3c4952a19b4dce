/*
 * Builds EarningsCalendarUseCaseImplV2 objects for the dependency graph from six providers. The
 * component calls create once with the six providers, and they are stored in fields. Each later
 * get call asks every provider for its value, in declaration order, and passes the six results to
 * newInstance, which calls the use case constructor. newInstance can also be called directly with
 * ready objects, which skips the providers entirely.
 */
package org.pelnenex.android.activity.explore.earningscalendar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.explore.earningscalendar.mapper.EarningsCalendarDisplayMapper;
import org.pelnenex.android.activity.explore.earningscalendar.repository.EarningsCalendarRepositoryV2;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarUseCaseImplV2_Factory implements Factory<EarningsCalendarUseCaseImplV2> {
  /**
   * The providers are read on each get call, not when the factory is built. Each provider's own
   * scoping therefore decides whether the use case receives a shared dependency or a new one.
   */
  private Provider<EarningsCalendarRepositoryV2> repositoryProvider;

  private Provider<QuoteRepository> quoteRepositoryProvider;

  private Provider<WatchlistRepository> watchlistRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<EarningsCalendarDisplayMapper> displayMapperProvider;

  private Provider<LocaleManagerUtils> localeManagerUtilsProvider;

  /**
   * Private, so instances come only through create. The providers are stored exactly as given,
   * with no null checks at this point.
   */
  private EarningsCalendarUseCaseImplV2_Factory(
      Provider<EarningsCalendarRepositoryV2> repositoryProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<EarningsCalendarDisplayMapper> displayMapperProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.displayMapperProvider = displayMapperProvider;
    this.localeManagerUtilsProvider = localeManagerUtilsProvider;
  }

  /**
   * Static entry point the component uses to wire this factory. It passes all six providers
   * through unchanged to the private constructor.
   */
  public static EarningsCalendarUseCaseImplV2_Factory create(
      Provider<EarningsCalendarRepositoryV2> repositoryProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<EarningsCalendarDisplayMapper> displayMapperProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider) {
    return new EarningsCalendarUseCaseImplV2_Factory(repositoryProvider, quoteRepositoryProvider, watchlistRepositoryProvider, networkStateHandlerProvider, displayMapperProvider, localeManagerUtilsProvider);
  }

  @Override
  public EarningsCalendarUseCaseImplV2 get() {
    // Resolves the six dependencies from left to right. If any provider throws, the call stops
    // before the constructor runs, so no partly built use case is returned.
    return newInstance(repositoryProvider.get(), quoteRepositoryProvider.get(), watchlistRepositoryProvider.get(), networkStateHandlerProvider.get(), displayMapperProvider.get(), localeManagerUtilsProvider.get());
  }

  /**
   * Takes dependencies that are already resolved, so code that builds objects by hand can create
   * the use case without any providers.
   */
  public static EarningsCalendarUseCaseImplV2 newInstance(
      EarningsCalendarRepositoryV2 repository, QuoteRepository quoteRepository,
      WatchlistRepository watchlistRepository, NetworkStateHandler networkStateHandler,
      EarningsCalendarDisplayMapper displayMapper, LocaleManagerUtils localeManagerUtils) {
    return new EarningsCalendarUseCaseImplV2(repository, quoteRepository, watchlistRepository, networkStateHandler, displayMapper, localeManagerUtils);
  }
}
