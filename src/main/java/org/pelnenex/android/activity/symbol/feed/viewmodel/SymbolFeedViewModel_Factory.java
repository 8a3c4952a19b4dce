/*
 * Builds SymbolFeedViewModel instances for Dagger from six providers, one for each constructor
 * argument. The static create method wraps the providers in a new factory. get pulls a value from
 * every provider, in constructor order, and hands them to newInstance, which calls the view model
 * constructor directly. The providers are only read inside get, so dependencies are resolved at
 * each request rather than when the factory is built.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.priceprediction.analytics.QuickPricePredictionPredictionAnalytics;
import org.pelnenex.android.activity.priceprediction.usecase.QuickPredictionUseCase;
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalytics;
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolChartUseCase;
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedUseCase;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SymbolFeedViewModel_Factory implements Factory<SymbolFeedViewModel> {
  /**
   * Each provider field is set once in the constructor and read only in get.
   */
  private Provider<SymbolFeedUseCase> sfucProvider;

  private Provider<SymbolChartUseCase> scucProvider;

  private Provider<SymbolFeedAnalytics> analyticsProvider;

  private Provider<StreamMessageAnalytics> streamAnalyticsProvider;

  private Provider<QuickPredictionUseCase> quickPredictionUseCaseProvider;

  private Provider<QuickPricePredictionPredictionAnalytics> quickPredictionAnalyticsProvider;

  public SymbolFeedViewModel_Factory(Provider<SymbolFeedUseCase> sfucProvider,
      Provider<SymbolChartUseCase> scucProvider, Provider<SymbolFeedAnalytics> analyticsProvider,
      Provider<StreamMessageAnalytics> streamAnalyticsProvider,
      Provider<QuickPredictionUseCase> quickPredictionUseCaseProvider,
      Provider<QuickPricePredictionPredictionAnalytics> quickPredictionAnalyticsProvider) {
    this.sfucProvider = sfucProvider;
    this.scucProvider = scucProvider;
    this.analyticsProvider = analyticsProvider;
    this.streamAnalyticsProvider = streamAnalyticsProvider;
    this.quickPredictionUseCaseProvider = quickPredictionUseCaseProvider;
    this.quickPredictionAnalyticsProvider = quickPredictionAnalyticsProvider;
  }

  /**
   * Same as calling the constructor and adds no checks, so a null provider is stored as given and
   * only fails when get calls it.
   */
  public static SymbolFeedViewModel_Factory create(Provider<SymbolFeedUseCase> sfucProvider,
      Provider<SymbolChartUseCase> scucProvider, Provider<SymbolFeedAnalytics> analyticsProvider,
      Provider<StreamMessageAnalytics> streamAnalyticsProvider,
      Provider<QuickPredictionUseCase> quickPredictionUseCaseProvider,
      Provider<QuickPricePredictionPredictionAnalytics> quickPredictionAnalyticsProvider) {
    return new SymbolFeedViewModel_Factory(sfucProvider, scucProvider, analyticsProvider, streamAnalyticsProvider, quickPredictionUseCaseProvider, quickPredictionAnalyticsProvider);
  }

  @Override
  public SymbolFeedViewModel get() {
    // Every provider is asked again on each call, so any sharing of dependencies between view
    // models comes from how each provider scopes its value, not from this factory.
    return newInstance(sfucProvider.get(), scucProvider.get(), analyticsProvider.get(), streamAnalyticsProvider.get(), quickPredictionUseCaseProvider.get(), quickPredictionAnalyticsProvider.get());
  }

  /**
   * Lets callers that already hold the six dependencies build the view model without going through
   * providers.
   */
  public static SymbolFeedViewModel newInstance(SymbolFeedUseCase sfuc, SymbolChartUseCase scuc,
      SymbolFeedAnalytics analytics, StreamMessageAnalytics streamAnalytics,
      QuickPredictionUseCase quickPredictionUseCase,
      QuickPricePredictionPredictionAnalytics quickPredictionAnalytics) {
    return new SymbolFeedViewModel(sfuc, scuc, analytics, streamAnalytics, quickPredictionUseCase, quickPredictionAnalytics);
  }
}
