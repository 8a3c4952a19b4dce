/*
 * Dagger factory for MarketViewModel. Each get() draws one value from each of three providers, the
 * analytics, the saved-state handle and the use case, and builds a new view model. newInstance
 * takes them in the constructor's order, so the argument positions must stay in step with
 * MarketViewModel's constructor.
 */
package org.pelnenex.android.activity.market.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.market.usecase.MarketUseCase;
import org.pelnenex.android.activity.ranking.analytics.RankingAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketViewModel_Factory implements Factory<MarketViewModel> {
  private final Provider<RankingAnalytics> analyticsProvider;

  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<MarketUseCase> useCaseProvider;

  public MarketViewModel_Factory(Provider<RankingAnalytics> analyticsProvider,
      Provider<SavedStateHandle> handleProvider, Provider<MarketUseCase> useCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.handleProvider = handleProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MarketViewModel get() {
    // All three providers are queried on every call, so each new view model receives whatever
    // instances those providers return at that moment.
    return newInstance(analyticsProvider.get(), handleProvider.get(), useCaseProvider.get());
  }

  public static MarketViewModel newInstance(RankingAnalytics analytics, SavedStateHandle handle,
      MarketUseCase useCase) {
    return new MarketViewModel(analytics, handle, useCase);
  }
}
