/*
 * Dagger factory that assembles a CommonHomeFFUseCaseImpl from three repository providers:
 * stream-message feature flags, watchlist and explore. create is a static shortcut for the
 * constructor. get resolves all three providers and delegates to newInstance. newInstance can also
 * be called directly with ready-made repositories, which skips the providers entirely.
 */
package org.pelnenex.android.activity.activity.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.explore.ExploreRepository;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonHomeFFUseCaseImpl_Factory implements Factory<CommonHomeFFUseCaseImpl> {
  private Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider;

  private Provider<WatchlistRepository> watchlistRepositoryProvider;

  private Provider<ExploreRepository> exploreRepositoryProvider;

  public CommonHomeFFUseCaseImpl_Factory(
      Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    this.streamMessageFeatureFlagRepositoryProvider = streamMessageFeatureFlagRepositoryProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.exploreRepositoryProvider = exploreRepositoryProvider;
  }

  /**
   * Equivalent to calling the constructor and adds no caching, so each call yields a separate
   * factory that shares the same three providers.
   */
  public static CommonHomeFFUseCaseImpl_Factory create(
      Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    return new CommonHomeFFUseCaseImpl_Factory(streamMessageFeatureFlagRepositoryProvider, watchlistRepositoryProvider, exploreRepositoryProvider);
  }

  @Override
  public CommonHomeFFUseCaseImpl get() {
    // A new use case is built on every call. Whether the repositories behind it are shared depends
    // only on the providers' scoping.
    return newInstance(streamMessageFeatureFlagRepositoryProvider.get(), watchlistRepositoryProvider.get(), exploreRepositoryProvider.get());
  }

  /**
   * Argument order must match the CommonHomeFFUseCaseImpl constructor, which receives the three
   * repositories as passed.
   */
  public static CommonHomeFFUseCaseImpl newInstance(
      StreamMessageFeatureFlagRepository streamMessageFeatureFlagRepository,
      WatchlistRepository watchlistRepository, ExploreRepository exploreRepository) {
    return new CommonHomeFFUseCaseImpl(streamMessageFeatureFlagRepository, watchlistRepository, exploreRepository);
  }
}
