/*
 * Creates TrendingSymbolsForSearchUseCaseImpl instances from six providers: watchlist, user and
 * cryptotwits repositories, the theme manager, locale utilities and the network state handler.
 * create() and the constructor only store the providers. get() resolves all six and hands them, in
 * a fixed order, to newInstance, which calls the use case constructor. Because every dependency is
 * read inside get(), a change to the use case constructor's parameters needs matching changes to
 * the fields, both factory signatures, get() and newInstance.
 */
package org.pelnenex.android.activity.home.trending.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.cryptotwits.repository.CryptotwitsRepository;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.user.repository.UserRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendingSymbolsForSearchUseCaseImpl_Factory implements Factory<TrendingSymbolsForSearchUseCaseImpl> {
  /**
   * The providers are held unresolved and every get() queries each of them, so whether two use
   * cases share a repository or manager depends on that provider.
   */
  private Provider<WatchlistRepository> watchlistRepositoryProvider;

  private Provider<UserRepositoryV2> userRepositoryProvider;

  private Provider<CryptotwitsRepository> cryptotwitsRepositoryProvider;

  private Provider<ThemeManager> themeManagerProvider;

  private Provider<LocaleManagerUtils> localeManagerUtilsProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  /**
   * Only assigns the fields, so nothing is resolved while the factory is being built.
   */
  public TrendingSymbolsForSearchUseCaseImpl_Factory(
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<CryptotwitsRepository> cryptotwitsRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider) {
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cryptotwitsRepositoryProvider = cryptotwitsRepositoryProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.localeManagerUtilsProvider = localeManagerUtilsProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
  }

  /**
   * Forwards all six providers unchanged to the constructor.
   */
  public static TrendingSymbolsForSearchUseCaseImpl_Factory create(
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<CryptotwitsRepository> cryptotwitsRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider) {
    return new TrendingSymbolsForSearchUseCaseImpl_Factory(watchlistRepositoryProvider, userRepositoryProvider, cryptotwitsRepositoryProvider, themeManagerProvider, localeManagerUtilsProvider, networkStateHandlerProvider);
  }

  @Override
  public TrendingSymbolsForSearchUseCaseImpl get() {
    // All six providers are queried left to right on every call before the use case is built; if
    // any of them throws, no use case is created.
    return newInstance(watchlistRepositoryProvider.get(), userRepositoryProvider.get(), cryptotwitsRepositoryProvider.get(), themeManagerProvider.get(), localeManagerUtilsProvider.get(), networkStateHandlerProvider.get());
  }

  /**
   * Lets callers that already hold the six dependencies build the use case without any providers.
   */
  public static TrendingSymbolsForSearchUseCaseImpl newInstance(
      WatchlistRepository watchlistRepository, UserRepositoryV2 userRepository,
      CryptotwitsRepository cryptotwitsRepository, ThemeManager themeManager,
      LocaleManagerUtils localeManagerUtils, NetworkStateHandler networkStateHandler) {
    return new TrendingSymbolsForSearchUseCaseImpl(watchlistRepository, userRepository, cryptotwitsRepository, themeManager, localeManagerUtils, networkStateHandler);
  }
}
