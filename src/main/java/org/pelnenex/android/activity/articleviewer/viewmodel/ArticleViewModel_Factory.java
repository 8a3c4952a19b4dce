/*
 * Builds ArticleViewModel instances for Dagger from five providers: a watchlist use case, an
 * article viewer use case, a follow-user use case and two analytics objects. The constructor only
 * stores the providers and calls none of them. Each get() pulls a value from every provider and
 * hands the values to newInstance, which calls the view model's constructor. Whether those values
 * are shared or new depends on each provider's own binding.
 */
package org.pelnenex.android.activity.articleviewer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.articleviewer.ArticleViewerUseCase;
import org.pelnenex.android.activity.articleviewer.FollowUserUseCase;
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics;
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase;
import org.pelnenex.android.activity.symbol.feed.analytics.GAMAdAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  private final Provider<WatchListUseCase> watchListUseCaseProvider;

  private final Provider<ArticleViewerUseCase> articleViewerUseCaseProvider;

  private final Provider<FollowUserUseCase> followUserUseCaseProvider;

  private final Provider<GAMAdAnalytics> gamAdAnalyticsProvider;

  private final Provider<WatchlistAnalytics> watchlistAnalyticsProvider;

  public ArticleViewModel_Factory(Provider<WatchListUseCase> watchListUseCaseProvider,
      Provider<ArticleViewerUseCase> articleViewerUseCaseProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<GAMAdAnalytics> gamAdAnalyticsProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider) {
    this.watchListUseCaseProvider = watchListUseCaseProvider;
    this.articleViewerUseCaseProvider = articleViewerUseCaseProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
    this.gamAdAnalyticsProvider = gamAdAnalyticsProvider;
    this.watchlistAnalyticsProvider = watchlistAnalyticsProvider;
  }

  @Override
  public ArticleViewModel get() {
    // Providers are queried left to right, in the same order as newInstance's parameters. If any
    // provider throws, no view model is built and the exception propagates.
    return newInstance(watchListUseCaseProvider.get(), articleViewerUseCaseProvider.get(), followUserUseCaseProvider.get(), gamAdAnalyticsProvider.get(), watchlistAnalyticsProvider.get());
  }

  /**
   * Builds the view model without providers, for callers that already hold the five dependencies.
   * The arguments pass straight to the constructor in the same order.
   */
  public static ArticleViewModel newInstance(WatchListUseCase watchListUseCase,
      ArticleViewerUseCase articleViewerUseCase, FollowUserUseCase followUserUseCase,
      GAMAdAnalytics gamAdAnalytics, WatchlistAnalytics watchlistAnalytics) {
    return new ArticleViewModel(watchListUseCase, articleViewerUseCase, followUserUseCase, gamAdAnalytics, watchlistAnalytics);
  }
}
