/*
 * Builds a SearchUseCaseImpl from seven collaborators: a network state handler, the search
 * repository and mapper, the watchlist use case, the user profile use case, watchlist analytics
 * and the user repository. get() resolves every provider at call time, in constructor order, and
 * passes the results to newInstance, which only calls the constructor. The repository and mapper
 * are asked for by interface, so whichever implementations the component binds are the ones used.
 */
package org.pelnenex.android.activity.search.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics;
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.search.mapper.SearchMapper;
import org.pelnenex.android.activity.search.repository.SearchRepository;
import org.pelnenex.android.activity.user.profile.usecase.UserProfileUseCase;
import org.pelnenex.android.activity.user.repository.UserRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCaseImpl_Factory implements Factory<SearchUseCaseImpl> {
  /**
   * All seven fields are providers, so nothing is created until get() runs, and each get() asks
   * every provider again.
   */
  private final Provider<NetworkStateHandler> networkStateHandlerProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchMapper> searchMapperProvider;

  private final Provider<WatchListUseCase> watchListUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<WatchlistAnalytics> watchlistAnalyticsProvider;

  private final Provider<UserRepositoryV2> userRepositoryProvider;

  public SearchUseCaseImpl_Factory(Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchMapper> searchMapperProvider,
      Provider<WatchListUseCase> watchListUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider,
      Provider<UserRepositoryV2> userRepositoryProvider) {
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchMapperProvider = searchMapperProvider;
    this.watchListUseCaseProvider = watchListUseCaseProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.watchlistAnalyticsProvider = watchlistAnalyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SearchUseCaseImpl get() {
    // If any provider throws, construction stops and the values already fetched are dropped.
    return newInstance(networkStateHandlerProvider.get(), searchRepositoryProvider.get(), searchMapperProvider.get(), watchListUseCaseProvider.get(), userProfileUseCaseProvider.get(), watchlistAnalyticsProvider.get(), userRepositoryProvider.get());
  }

  public static SearchUseCaseImpl newInstance(NetworkStateHandler networkStateHandler,
      SearchRepository searchRepository, SearchMapper searchMapper,
      WatchListUseCase watchListUseCase, UserProfileUseCase userProfileUseCase,
      WatchlistAnalytics watchlistAnalytics, UserRepositoryV2 userRepository) {
    // The seven parameter types all differ, so passing an argument in the wrong position fails to
    // compile.
    return new SearchUseCaseImpl(networkStateHandler, searchRepository, searchMapper, watchListUseCase, userProfileUseCase, watchlistAnalytics, userRepository);
  }
}
