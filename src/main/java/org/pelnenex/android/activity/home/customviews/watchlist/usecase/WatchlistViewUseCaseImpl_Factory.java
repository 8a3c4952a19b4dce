/*
 * Builds WatchlistViewUseCaseImpl from eleven dependencies: the user, quote, earnings call and
 * watchlist repositories, the watchlist mapper, sparkline mapper and watchlist converter,
 * SymbolUtilsV2, the network state handler, the theme manager and the ad manager. The constructor
 * is private, so code outside this class can get the factory only through create, which stores one
 * provider per dependency. get resolves every provider and passes the results to newInstance,
 * which hands them positionally to the use case constructor.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository;
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.SparklineMapper;
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.WatchlistConverter;
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.WatchlistMapper;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.user.repository.UserRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchlistViewUseCaseImpl_Factory implements Factory<WatchlistViewUseCaseImpl> {
  /**
   * Providers are held rather than instances, so each get pulls current values; the eleven fields
   * match the newInstance parameters one to one.
   */
  private Provider<UserRepositoryV2> userRepositoryProvider;

  private Provider<QuoteRepository> quoteRepositoryProvider;

  private Provider<EarningsCallRepository> earningsCallRepositoryProvider;

  private Provider<WatchlistRepository> watchlistRepositoryProvider;

  private Provider<WatchlistMapper> watchlistMapperProvider;

  private Provider<SparklineMapper> sparklineMapperProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<WatchlistConverter> watchlistConverterProvider;

  private Provider<ThemeManager> themeManagerProvider;

  private Provider<AdManager> adManagerProvider;

  /**
   * Private, so outside code must go through create; it only records the providers and resolves
   * nothing.
   */
  private WatchlistViewUseCaseImpl_Factory(Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<EarningsCallRepository> earningsCallRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<WatchlistMapper> watchlistMapperProvider,
      Provider<SparklineMapper> sparklineMapperProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<WatchlistConverter> watchlistConverterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<AdManager> adManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.earningsCallRepositoryProvider = earningsCallRepositoryProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.watchlistMapperProvider = watchlistMapperProvider;
    this.sparklineMapperProvider = sparklineMapperProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.watchlistConverterProvider = watchlistConverterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.adManagerProvider = adManagerProvider;
  }

  /**
   * The argument list mirrors the constructor and newInstance, so a new dependency has to be added
   * in the same position in all three and also in get.
   */
  public static WatchlistViewUseCaseImpl_Factory create(
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<EarningsCallRepository> earningsCallRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<WatchlistMapper> watchlistMapperProvider,
      Provider<SparklineMapper> sparklineMapperProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<WatchlistConverter> watchlistConverterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<AdManager> adManagerProvider) {
    return new WatchlistViewUseCaseImpl_Factory(userRepositoryProvider, quoteRepositoryProvider, earningsCallRepositoryProvider, watchlistRepositoryProvider, watchlistMapperProvider, sparklineMapperProvider, symbolUtilsProvider, networkStateHandlerProvider, watchlistConverterProvider, themeManagerProvider, adManagerProvider);
  }

  /**
   * Resolves the providers in field order, user repository first and ad manager last. If one
   * throws, the providers before it have already been resolved and the ones after it are never
   * asked. No scope is recorded, so each call builds a separate use case.
   */
  @Override
  public WatchlistViewUseCaseImpl get() {
    return newInstance(userRepositoryProvider.get(), quoteRepositoryProvider.get(), earningsCallRepositoryProvider.get(), watchlistRepositoryProvider.get(), watchlistMapperProvider.get(), sparklineMapperProvider.get(), symbolUtilsProvider.get(), networkStateHandlerProvider.get(), watchlistConverterProvider.get(), themeManagerProvider.get(), adManagerProvider.get());
  }

  /**
   * Takes ready objects in the same order that get resolves them and passes them unchanged to the
   * use case constructor, which is the way to build the use case when no providers are at hand.
   */
  public static WatchlistViewUseCaseImpl newInstance(UserRepositoryV2 userRepository,
      QuoteRepository quoteRepository, EarningsCallRepository earningsCallRepository,
      WatchlistRepository watchlistRepository, WatchlistMapper watchlistMapper,
      SparklineMapper sparklineMapper, SymbolUtilsV2 symbolUtils,
      NetworkStateHandler networkStateHandler, WatchlistConverter watchlistConverter,
      ThemeManager themeManager, AdManager adManager) {
    return new WatchlistViewUseCaseImpl(userRepository, quoteRepository, earningsCallRepository, watchlistRepository, watchlistMapper, sparklineMapper, symbolUtils, networkStateHandler, watchlistConverter, themeManager, adManager);
  }
}
