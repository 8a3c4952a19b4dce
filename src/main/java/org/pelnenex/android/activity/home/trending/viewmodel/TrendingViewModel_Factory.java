/*
 * Builds TrendingViewModel instances for the Dagger graph. The constructor stores two providers;
 * each get() pulls a TrendingUseCase and a TrendingAnalytics from them and hands both to
 * newInstance, which calls the view model's constructor directly.
 */
package org.pelnenex.android.activity.home.trending.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalytics;
import org.pelnenex.android.activity.home.trending.usecase.TrendingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendingViewModel_Factory implements Factory<TrendingViewModel> {
  private final Provider<TrendingUseCase> useCaseProvider;

  private final Provider<TrendingAnalytics> analyticsProvider;

  public TrendingViewModel_Factory(Provider<TrendingUseCase> useCaseProvider,
      Provider<TrendingAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TrendingViewModel get() {
    // The providers are asked again on every call, so whether the dependencies are shared or fresh
    // is decided by those providers, not by this factory.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  public static TrendingViewModel newInstance(TrendingUseCase useCase,
      TrendingAnalytics analytics) {
    return new TrendingViewModel(useCase, analytics);
  }
}
