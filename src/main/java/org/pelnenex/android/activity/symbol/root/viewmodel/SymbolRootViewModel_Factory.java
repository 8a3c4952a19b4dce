/*
 * Builds a SymbolRootViewModel out of seventeen injected collaborators for Dagger and Hilt. The
 * graph hands one Provider per dependency to create or the constructor, and the factory keeps
 * them. Each call to get() pulls a fresh value from every provider and passes them to newInstance,
 * which calls the ViewModel constructor. Because providers are resolved only inside get(), nothing
 * is looked up until a ViewModel is actually requested. Tests or other callers can build the
 * ViewModel directly through newInstance.
 */
package org.pelnenex.android.activity.symbol.root.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics;
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase;
import org.pelnenex.android.activity.news.analytics.NewsAnalytics;
import org.pelnenex.android.activity.news.usecase.NewsUseCase;
import org.pelnenex.android.activity.optimisticMessage.usecase.OptimisticPostingUseCase;
import org.pelnenex.android.activity.poll.usecase.DiscussableUseCase;
import org.pelnenex.android.activity.pricealert.usecase.AlertsTokenUseCase;
import org.pelnenex.android.activity.pricealert.usecase.SymbolPriceAlertsCountUseCase;
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedUseCase;
import org.pelnenex.android.activity.symbol.fundamentals.usecase.SymbolFundamentalUseCase;
import org.pelnenex.android.activity.symbol.root.analytics.GeminiAdAnalytics;
import org.pelnenex.android.activity.symbol.root.analytics.HelixSymbolAdAnalytics;
import org.pelnenex.android.activity.symbol.root.usecase.SocketDataUseCase;
import org.pelnenex.android.activity.symbol.root.usecase.SymbolRootAnalytics;
import org.pelnenex.android.activity.symbol.root.usecase.SymbolRootUseCase;

/**
 * Empty ScopeMetadata means SymbolRootViewModel itself carries no scope, so Dagger does not cache
 * the result of get() and each call yields a new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolRootViewModel_Factory implements Factory<SymbolRootViewModel> {
  /**
   * Each field holds a Provider rather than a resolved value, so how long an instance lives is
   * decided by that dependency's own binding and not by this factory.
   */
  private Provider<SymbolRootUseCase> symbolRootUseCaseProvider;

  private Provider<SymbolRootAnalytics> symbolRootAnalyticsProvider;

  private Provider<SymbolFundamentalUseCase> symbolFundamentalUseCaseProvider;

  private Provider<NewsUseCase> newsUseCaseProvider;

  private Provider<SocketDataUseCase> socketDataUseCaseProvider;

  private Provider<SymbolPriceAlertsCountUseCase> symbolPriceAlertsCountUseCaseProvider;

  private Provider<AlertsTokenUseCase> alertsTokenUseCaseProvider;

  private Provider<SymbolFeedUseCase> symbolFeedUseCaseProvider;

  private Provider<OptimisticPostingUseCase> optimisticPostingUseCaseProvider;

  private Provider<NewsAnalytics> newsAnalyticsProvider;

  private Provider<DiscussableUseCase> discussableUseCaseProvider;

  private Provider<WatchListUseCase> watchListUseCaseProvider;

  private Provider<WatchlistAnalytics> watchlistAnalyticsProvider;

  private Provider<HelixSymbolAdAnalytics> helixSymbolAdAnalyticsProvider;

  private Provider<GeminiAdAnalytics> geminiAdAnalyticsProvider;

  /**
   * Hilt binds SavedStateHandle inside ViewModelComponent, where SymbolRootViewModel's map entry
   * is installed, so the handle it supplies belongs to the ViewModel being built.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<SymbolUtilsV2> symbolUtilsV2Provider;

  /**
   * Parameter order must match both create and the order in which get() reads the fields. Two
   * providers of different types swapped by position would fail to compile, because every
   * parameter type here is distinct.
   */
  public SymbolRootViewModel_Factory(
      Provider<SymbolRootUseCase> symbolRootUseCaseProvider,
      Provider<SymbolRootAnalytics> symbolRootAnalyticsProvider,
      Provider<SymbolFundamentalUseCase> symbolFundamentalUseCaseProvider,
      Provider<NewsUseCase> newsUseCaseProvider,
      Provider<SocketDataUseCase> socketDataUseCaseProvider,
      Provider<SymbolPriceAlertsCountUseCase> symbolPriceAlertsCountUseCaseProvider,
      Provider<AlertsTokenUseCase> alertsTokenUseCaseProvider,
      Provider<SymbolFeedUseCase> symbolFeedUseCaseProvider,
      Provider<OptimisticPostingUseCase> optimisticPostingUseCaseProvider,
      Provider<NewsAnalytics> newsAnalyticsProvider,
      Provider<DiscussableUseCase> discussableUseCaseProvider,
      Provider<WatchListUseCase> watchListUseCaseProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider,
      Provider<HelixSymbolAdAnalytics> helixSymbolAdAnalyticsProvider,
      Provider<GeminiAdAnalytics> geminiAdAnalyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SymbolUtilsV2> symbolUtilsV2Provider) {
    this.symbolRootUseCaseProvider = symbolRootUseCaseProvider;
    this.symbolRootAnalyticsProvider = symbolRootAnalyticsProvider;
    this.symbolFundamentalUseCaseProvider = symbolFundamentalUseCaseProvider;
    this.newsUseCaseProvider = newsUseCaseProvider;
    this.socketDataUseCaseProvider = socketDataUseCaseProvider;
    this.symbolPriceAlertsCountUseCaseProvider = symbolPriceAlertsCountUseCaseProvider;
    this.alertsTokenUseCaseProvider = alertsTokenUseCaseProvider;
    this.symbolFeedUseCaseProvider = symbolFeedUseCaseProvider;
    this.optimisticPostingUseCaseProvider = optimisticPostingUseCaseProvider;
    this.newsAnalyticsProvider = newsAnalyticsProvider;
    this.discussableUseCaseProvider = discussableUseCaseProvider;
    this.watchListUseCaseProvider = watchListUseCaseProvider;
    this.watchlistAnalyticsProvider = watchlistAnalyticsProvider;
    this.helixSymbolAdAnalyticsProvider = helixSymbolAdAnalyticsProvider;
    this.geminiAdAnalyticsProvider = geminiAdAnalyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.symbolUtilsV2Provider = symbolUtilsV2Provider;
  }

  /**
   * Static entry point used by the component; it only forwards the seventeen providers unchanged
   * to the constructor and resolves none of them.
   */
  public static SymbolRootViewModel_Factory create(
      Provider<SymbolRootUseCase> symbolRootUseCaseProvider,
      Provider<SymbolRootAnalytics> symbolRootAnalyticsProvider,
      Provider<SymbolFundamentalUseCase> symbolFundamentalUseCaseProvider,
      Provider<NewsUseCase> newsUseCaseProvider,
      Provider<SocketDataUseCase> socketDataUseCaseProvider,
      Provider<SymbolPriceAlertsCountUseCase> symbolPriceAlertsCountUseCaseProvider,
      Provider<AlertsTokenUseCase> alertsTokenUseCaseProvider,
      Provider<SymbolFeedUseCase> symbolFeedUseCaseProvider,
      Provider<OptimisticPostingUseCase> optimisticPostingUseCaseProvider,
      Provider<NewsAnalytics> newsAnalyticsProvider,
      Provider<DiscussableUseCase> discussableUseCaseProvider,
      Provider<WatchListUseCase> watchListUseCaseProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider,
      Provider<HelixSymbolAdAnalytics> helixSymbolAdAnalyticsProvider,
      Provider<GeminiAdAnalytics> geminiAdAnalyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SymbolUtilsV2> symbolUtilsV2Provider) {
    return new SymbolRootViewModel_Factory(
        symbolRootUseCaseProvider,
        symbolRootAnalyticsProvider,
        symbolFundamentalUseCaseProvider,
        newsUseCaseProvider,
        socketDataUseCaseProvider,
        symbolPriceAlertsCountUseCaseProvider,
        alertsTokenUseCaseProvider,
        symbolFeedUseCaseProvider,
        optimisticPostingUseCaseProvider,
        newsAnalyticsProvider,
        discussableUseCaseProvider,
        watchListUseCaseProvider,
        watchlistAnalyticsProvider,
        helixSymbolAdAnalyticsProvider,
        geminiAdAnalyticsProvider,
        savedStateHandleProvider,
        symbolUtilsV2Provider);
  }

  /**
   * Each call resolves all seventeen providers and builds a new ViewModel, so calling it twice
   * gives two separate objects.
   */
  @Override
  public SymbolRootViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If one throws, the ones after it are never queried and no ViewModel is made.
    return newInstance(symbolRootUseCaseProvider.get(), symbolRootAnalyticsProvider.get(), symbolFundamentalUseCaseProvider.get(), newsUseCaseProvider.get(), socketDataUseCaseProvider.get(), symbolPriceAlertsCountUseCaseProvider.get(), alertsTokenUseCaseProvider.get(), symbolFeedUseCaseProvider.get(), optimisticPostingUseCaseProvider.get(), newsAnalyticsProvider.get(), discussableUseCaseProvider.get(), watchListUseCaseProvider.get(), watchlistAnalyticsProvider.get(), helixSymbolAdAnalyticsProvider.get(), geminiAdAnalyticsProvider.get(), savedStateHandleProvider.get(), symbolUtilsV2Provider.get());
  }

  /**
   * Takes already resolved dependencies, which lets a caller build the ViewModel without any
   * Provider. The argument order mirrors the SymbolRootViewModel constructor.
   */
  public static SymbolRootViewModel newInstance(SymbolRootUseCase symbolRootUseCase,
      SymbolRootAnalytics symbolRootAnalytics,
      SymbolFundamentalUseCase symbolFundamentalUseCase, NewsUseCase newsUseCase,
      SocketDataUseCase socketDataUseCase, SymbolPriceAlertsCountUseCase symbolPriceAlertsCountUseCase,
      AlertsTokenUseCase alertsTokenUseCase, SymbolFeedUseCase symbolFeedUseCase,
      OptimisticPostingUseCase optimisticPostingUseCase, NewsAnalytics newsAnalytics,
      DiscussableUseCase discussableUseCase, WatchListUseCase watchListUseCase,
      WatchlistAnalytics watchlistAnalytics, HelixSymbolAdAnalytics helixSymbolAdAnalytics,
      GeminiAdAnalytics geminiAdAnalytics, SavedStateHandle savedStateHandle,
      SymbolUtilsV2 symbolUtilsV2) {
    // Passes every argument straight through; any checks on the values are left to the
    // SymbolRootViewModel constructor.
    return new SymbolRootViewModel(symbolRootUseCase, symbolRootAnalytics, symbolFundamentalUseCase, newsUseCase, socketDataUseCase, symbolPriceAlertsCountUseCase, alertsTokenUseCase, symbolFeedUseCase, optimisticPostingUseCase, newsAnalytics, discussableUseCase, watchListUseCase, watchlistAnalytics, helixSymbolAdAnalytics, geminiAdAnalytics, savedStateHandle, symbolUtilsV2);
  }
}
