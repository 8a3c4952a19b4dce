/*
 * Creates WatchlistViewModel from a WatchlistViewUseCase and a WatchlistAnalytics. Because the
 * constructor is private, create is the only way to get the factory from outside this class. get
 * resolves the two providers, use case first, and newInstance calls the view model constructor
 * with them.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics;
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchlistViewUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchlistViewModel_Factory implements Factory<WatchlistViewModel> {
  private Provider<WatchlistViewUseCase> useCaseProvider;

  private Provider<WatchlistAnalytics> analyticsProvider;

  private WatchlistViewModel_Factory(Provider<WatchlistViewUseCase> useCaseProvider,
      Provider<WatchlistAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static WatchlistViewModel_Factory create(Provider<WatchlistViewUseCase> useCaseProvider,
      Provider<WatchlistAnalytics> analyticsProvider) {
    return new WatchlistViewModel_Factory(useCaseProvider, analyticsProvider);
  }

  /**
   * Each call returns a new WatchlistViewModel, since no scope is recorded for this binding.
   */
  @Override
  public WatchlistViewModel get() {
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Usable directly when the use case and analytics objects are already at hand.
   */
  public static WatchlistViewModel newInstance(WatchlistViewUseCase useCase,
      WatchlistAnalytics analytics) {
    return new WatchlistViewModel(useCase, analytics);
  }
}
