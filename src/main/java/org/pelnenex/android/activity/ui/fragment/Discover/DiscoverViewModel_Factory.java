/*
 * Builds DiscoverViewModel instances for Dagger. The seven providers passed in are stored
 * unchanged. Each get() pulls one value from every provider, in constructor order, and hands them
 * to newInstance, which calls the view model's constructor. The providers' scopes decide whether
 * the use cases and analytics objects are shared between view models. Adding a dependency means
 * changing the fields, the constructor, get and newInstance together.
 */
package org.pelnenex.android.activity.ui.fragment.Discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarSortUseCase;
import org.pelnenex.android.activity.explore.analytics.analytics.ExploreAnalytics;
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics;
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase;
import org.pelnenex.android.activity.search.usecase.SearchUseCase;
import org.pelnenex.android.activity.symbol.root.analytics.GeminiAdAnalytics;
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  /**
   * The fields follow the constructor's parameter order, and get() passes them to newInstance in
   * that same order.
   */
  private final Provider<EarningsCalendarSortUseCase> earningsCalendarSortUseCaseProvider;

  private final Provider<WhoToFollowAnalytics> whoToFollowAnalyticsProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<WatchListUseCase> watchListUseCaseProvider;

  private final Provider<WatchlistAnalytics> watchlistAnalyticsProvider;

  private final Provider<ExploreAnalytics> exploreAnalyticsProvider;

  private final Provider<GeminiAdAnalytics> geminiAdAnalyticsProvider;

  public DiscoverViewModel_Factory(
      Provider<EarningsCalendarSortUseCase> earningsCalendarSortUseCaseProvider,
      Provider<WhoToFollowAnalytics> whoToFollowAnalyticsProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<WatchListUseCase> watchListUseCaseProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider,
      Provider<ExploreAnalytics> exploreAnalyticsProvider,
      Provider<GeminiAdAnalytics> geminiAdAnalyticsProvider) {
    this.earningsCalendarSortUseCaseProvider = earningsCalendarSortUseCaseProvider;
    this.whoToFollowAnalyticsProvider = whoToFollowAnalyticsProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.watchListUseCaseProvider = watchListUseCaseProvider;
    this.watchlistAnalyticsProvider = watchlistAnalyticsProvider;
    this.exploreAnalyticsProvider = exploreAnalyticsProvider;
    this.geminiAdAnalyticsProvider = geminiAdAnalyticsProvider;
  }

  @Override
  public DiscoverViewModel get() {
    // Nothing is cached here: every call makes a new DiscoverViewModel and fetches every
    // dependency again. Any retention across calls must come from whatever calls get().
    return newInstance(earningsCalendarSortUseCaseProvider.get(), whoToFollowAnalyticsProvider.get(), searchUseCaseProvider.get(), watchListUseCaseProvider.get(), watchlistAnalyticsProvider.get(), exploreAnalyticsProvider.get(), geminiAdAnalyticsProvider.get());
  }

  /**
   * Static, so a caller that already holds the dependencies can build the view model without
   * providers. All seven parameter types differ, so an order that does not match
   * DiscoverViewModel's constructor fails to compile.
   */
  public static DiscoverViewModel newInstance(
      EarningsCalendarSortUseCase earningsCalendarSortUseCase,
      WhoToFollowAnalytics whoToFollowAnalytics, SearchUseCase searchUseCase,
      WatchListUseCase watchListUseCase, WatchlistAnalytics watchlistAnalytics,
      ExploreAnalytics exploreAnalytics, GeminiAdAnalytics geminiAdAnalytics) {
    return new DiscoverViewModel(earningsCalendarSortUseCase, whoToFollowAnalytics, searchUseCase, watchListUseCase, watchlistAnalytics, exploreAnalytics, geminiAdAnalytics);
  }
}
