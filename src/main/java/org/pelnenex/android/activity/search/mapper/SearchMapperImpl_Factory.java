/*
 * Builds a SearchMapperImpl from four collaborators: general utilities, symbol utilities, the
 * watchlist repository and the custom badge mapper. get() takes one instance from each provider,
 * in constructor order, and hands them to newInstance, which only calls the constructor. Nothing
 * is cached here, so each get() runs the constructor again.
 */
package org.pelnenex.android.activity.search.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchMapperImpl_Factory implements Factory<SearchMapperImpl> {
  /**
   * Providers are held instead of resolved instances, so each dependency is fetched only when
   * get() runs.
   */
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  private final Provider<SymbolUtilsV2> symbolUtilsProvider;

  private final Provider<WatchlistRepository> watchlistRepositoryProvider;

  private final Provider<CustomUserBadgesMapper> customUserBadgesMapperProvider;

  public SearchMapperImpl_Factory(Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<CustomUserBadgesMapper> customUserBadgesMapperProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.customUserBadgesMapperProvider = customUserBadgesMapperProvider;
  }

  @Override
  public SearchMapperImpl get() {
    // Providers are called left to right; if one throws, the later ones are not called and no
    // mapper is built.
    return newInstance(generalUtilsProvider.get(), symbolUtilsProvider.get(), watchlistRepositoryProvider.get(), customUserBadgesMapperProvider.get());
  }

  public static SearchMapperImpl newInstance(GeneralUtilsV2 generalUtils,
      SymbolUtilsV2 symbolUtils, WatchlistRepository watchlistRepository,
      CustomUserBadgesMapper customUserBadgesMapper) {
    // Static entry point that takes the dependencies directly and skips the providers.
    return new SearchMapperImpl(generalUtils, symbolUtils, watchlistRepository, customUserBadgesMapper);
  }
}
