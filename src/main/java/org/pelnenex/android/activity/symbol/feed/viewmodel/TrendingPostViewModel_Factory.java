/*
 * Builds TrendingPostViewModel instances: create stores a TrendingPostAnalytics provider and a
 * TrendingPostUseCase provider, and get resolves one value from each and hands them to
 * newInstance.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.feed.analytics.TrendingPostAnalytics;
import org.pelnenex.android.activity.symbol.feed.usecase.TrendingPostUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendingPostViewModel_Factory implements Factory<TrendingPostViewModel> {
  private Provider<TrendingPostAnalytics> analyticsProvider;

  private Provider<TrendingPostUseCase> useCaseProvider;

  /**
   * Private, so create is the only way to obtain this factory from outside the class.
   */
  private TrendingPostViewModel_Factory(Provider<TrendingPostAnalytics> analyticsProvider,
      Provider<TrendingPostUseCase> useCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static TrendingPostViewModel_Factory create(
      Provider<TrendingPostAnalytics> analyticsProvider,
      Provider<TrendingPostUseCase> useCaseProvider) {
    return new TrendingPostViewModel_Factory(analyticsProvider, useCaseProvider);
  }

  /**
   * Analytics comes before the use case here, the reverse of MultiPriceDialogViewModel_Factory,
   * because this order follows TrendingPostViewModel's own constructor.
   */
  public static TrendingPostViewModel newInstance(TrendingPostAnalytics analytics,
      TrendingPostUseCase useCase) {
    return new TrendingPostViewModel(analytics, useCase);
  }

  @Override
  public TrendingPostViewModel get() {
    // Every call resolves both providers anew and returns a fresh view model.
    return newInstance(analyticsProvider.get(), useCaseProvider.get());
  }
}
