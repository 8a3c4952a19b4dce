/*
 * Builds AdManagerImpl objects from five providers: the ad-manager repository, symbol utilities,
 * the theme manager, the watchlist repository and an Android Context. The constructor is private,
 * so the factory is obtained only through create(). get() resolves the five providers in that
 * order and passes them to newInstance(), which calls the AdManagerImpl constructor. The Context
 * is resolved on each get() like the other dependencies, so which Context is injected depends on
 * how its provider is bound.
 */
package org.pelnenex.android.activity.symbol.feed.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.symbol.feed.repository.AdManagerRepository;
import org.pelnenex.android.activity.theme.ThemeManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class AdManagerImpl_Factory implements Factory<AdManagerImpl> {
  private Provider<AdManagerRepository> adManagerRepositoryProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<ThemeManager> themeManagerProvider;

  private Provider<WatchlistRepository> watchlistRepositoryProvider;

  // The factory holds only this provider, not a Context, until get() resolves it.
  private Provider<Context> contextProvider;

  // Private constructor; use create().
  private AdManagerImpl_Factory(Provider<AdManagerRepository> adManagerRepositoryProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<Context> contextProvider) {
    this.adManagerRepositoryProvider = adManagerRepositoryProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static AdManagerImpl_Factory create(
      Provider<AdManagerRepository> adManagerRepositoryProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<Context> contextProvider) {
    return new AdManagerImpl_Factory(adManagerRepositoryProvider, symbolUtilsProvider, themeManagerProvider, watchlistRepositoryProvider, contextProvider);
  }

  // Each call creates a new AdManagerImpl, and the context provider is asked last.
  @Override
  public AdManagerImpl get() {
    return newInstance(adManagerRepositoryProvider.get(), symbolUtilsProvider.get(), themeManagerProvider.get(), watchlistRepositoryProvider.get(), contextProvider.get());
  }

  // Builds the object directly from resolved instances, including a Context that the caller
  // supplies.
  public static AdManagerImpl newInstance(AdManagerRepository adManagerRepository,
      SymbolUtilsV2 symbolUtilsV2, ThemeManager themeManager,
      WatchlistRepository watchlistRepository, Context context) {
    return new AdManagerImpl(adManagerRepository, symbolUtilsV2, themeManager, watchlistRepository, context);
  }
}
