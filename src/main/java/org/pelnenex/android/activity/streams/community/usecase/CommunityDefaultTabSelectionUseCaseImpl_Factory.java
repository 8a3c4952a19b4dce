/*
 * Creates CommunityDefaultTabSelectionUseCaseImpl for Dagger from a community repository provider
 * and a watchlist repository provider. get() resolves both providers and passes them to
 * newInstance, which calls the constructor with the community repository first and the watchlist
 * repository second.
 */
package org.pelnenex.android.activity.streams.community.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.streams.community.respository.CommunityRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunityDefaultTabSelectionUseCaseImpl_Factory implements Factory<CommunityDefaultTabSelectionUseCaseImpl> {
  private final Provider<CommunityRepositoryV2> communityRepositoryProvider;

  private final Provider<WatchlistRepository> watchlistRepositoryProvider;

  public CommunityDefaultTabSelectionUseCaseImpl_Factory(
      Provider<CommunityRepositoryV2> communityRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
  }

  @Override
  public CommunityDefaultTabSelectionUseCaseImpl get() {
    // Each call resolves both providers again and builds a fresh use case; nothing is memoised in
    // this factory.
    return newInstance(communityRepositoryProvider.get(), watchlistRepositoryProvider.get());
  }

  /**
   * Static, so the use case can be built from already resolved values without going through
   * providers.
   */
  public static CommunityDefaultTabSelectionUseCaseImpl newInstance(
      CommunityRepositoryV2 communityRepository, WatchlistRepository watchlistRepository) {
    return new CommunityDefaultTabSelectionUseCaseImpl(communityRepository, watchlistRepository);
  }
}
