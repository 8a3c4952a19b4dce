/*
 * Builds TopChangersViewModel for the graph from four dependencies. The constructor keeps a
 * provider for each of the watch list use case, watchlist analytics, top changers use case and
 * SavedStateHandle. get draws one value from each, in that order, and passes them to newInstance,
 * which calls the view model's constructor with the same argument order.
 */
package org.pelnenex.android.activity.topchangers;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics;
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase;
import org.pelnenex.android.activity.topchangers.usecase.TopChangersUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopChangersViewModel_Factory implements Factory<TopChangersViewModel> {
  private final Provider<WatchListUseCase> watchListUseCaseProvider;

  private final Provider<WatchlistAnalytics> analyticsProvider;

  private final Provider<TopChangersUseCase> useCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TopChangersViewModel_Factory(Provider<WatchListUseCase> watchListUseCaseProvider,
      Provider<WatchlistAnalytics> analyticsProvider,
      Provider<TopChangersUseCase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.watchListUseCaseProvider = watchListUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TopChangersViewModel get() {
    // Providers are queried on every call, so two get calls yield two view models; whether their
    // dependencies are shared is up to the providers.
    return newInstance(watchListUseCaseProvider.get(), analyticsProvider.get(), useCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static path for callers that already hold all four dependencies; the argument order must match
   * the view model constructor.
   */
  public static TopChangersViewModel newInstance(WatchListUseCase watchListUseCase,
      WatchlistAnalytics analytics, TopChangersUseCase useCase, SavedStateHandle savedStateHandle) {
    return new TopChangersViewModel(watchListUseCase, analytics, useCase, savedStateHandle);
  }
}
