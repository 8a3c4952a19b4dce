/*
 * Builds EarningsCallSharedViewModel for injection from eight providers. They cover the earnings
 * call and watchlist use cases, four analytics helpers, a socket and the saved state handle. The
 * container creates the factory once with all the providers, through create or the constructor.
 * Every get call resolves each provider and forwards the results to newInstance, which invokes the
 * view model constructor. The factory holds no other state and caches no view model, so each get
 * returns a new instance.
 */
package org.pelnenex.android.activity.earningscall.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalytics;
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallSponsorshipAnalytics;
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallUseCase;
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics;
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCallSharedViewModel_Factory implements Factory<EarningsCallSharedViewModel> {
  /**
   * The provider fields are assigned once in the constructor and then only read, each time get
   * runs.
   */
  private Provider<EarningsCallUseCase> useCaseProvider;

  private Provider<WatchListUseCase> watchListUseCaseProvider;

  private Provider<WatchlistAnalytics> watchlistAnalyticsProvider;

  private Provider<EarningsCallAnalytics> earningsCallAnalyticsProvider;

  private Provider<UserActionAnalytics> userActionAnalyticsProvider;

  private Provider<EarningsCallSponsorshipAnalytics> sponsorshipAnalyticsProvider;

  private Provider<STSocketV3> socketProvider;

  /**
   * Resolved within the view model's own component, so each view model created here receives the
   * handle that belongs to it.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The parameter order here matches create and newInstance, which pass values by position to the
   * view model constructor. Adding a dependency means extending all three lists at the same
   * position.
   */
  public EarningsCallSharedViewModel_Factory(Provider<EarningsCallUseCase> useCaseProvider,
      Provider<WatchListUseCase> watchListUseCaseProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider,
      Provider<EarningsCallAnalytics> earningsCallAnalyticsProvider,
      Provider<UserActionAnalytics> userActionAnalyticsProvider,
      Provider<EarningsCallSponsorshipAnalytics> sponsorshipAnalyticsProvider,
      Provider<STSocketV3> socketProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.watchListUseCaseProvider = watchListUseCaseProvider;
    this.watchlistAnalyticsProvider = watchlistAnalyticsProvider;
    this.earningsCallAnalyticsProvider = earningsCallAnalyticsProvider;
    this.userActionAnalyticsProvider = userActionAnalyticsProvider;
    this.sponsorshipAnalyticsProvider = sponsorshipAnalyticsProvider;
    this.socketProvider = socketProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Static entry point for the container; it gives the same result as calling the constructor with
   * the same eight providers.
   */
  public static EarningsCallSharedViewModel_Factory create(
      Provider<EarningsCallUseCase> useCaseProvider,
      Provider<WatchListUseCase> watchListUseCaseProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider,
      Provider<EarningsCallAnalytics> earningsCallAnalyticsProvider,
      Provider<UserActionAnalytics> userActionAnalyticsProvider,
      Provider<EarningsCallSponsorshipAnalytics> sponsorshipAnalyticsProvider,
      Provider<STSocketV3> socketProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EarningsCallSharedViewModel_Factory(useCaseProvider, watchListUseCaseProvider, watchlistAnalyticsProvider, earningsCallAnalyticsProvider, userActionAnalyticsProvider, sponsorshipAnalyticsProvider, socketProvider, savedStateHandleProvider);
  }

  @Override
  public EarningsCallSharedViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. A
    // provider that throws stops creation before the constructor runs.
    return newInstance(useCaseProvider.get(), watchListUseCaseProvider.get(), watchlistAnalyticsProvider.get(), earningsCallAnalyticsProvider.get(), userActionAnalyticsProvider.get(), sponsorshipAnalyticsProvider.get(), socketProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes resolved dependencies rather than providers, so a caller that already holds instances
   * can build the view model without wrapping them.
   */
  public static EarningsCallSharedViewModel newInstance(EarningsCallUseCase useCase,
      WatchListUseCase watchListUseCase, WatchlistAnalytics watchlistAnalytics,
      EarningsCallAnalytics earningsCallAnalytics, UserActionAnalytics userActionAnalytics,
      EarningsCallSponsorshipAnalytics sponsorshipAnalytics, STSocketV3 socket,
      SavedStateHandle savedStateHandle) {
    return new EarningsCallSharedViewModel(useCase, watchListUseCase, watchlistAnalytics, earningsCallAnalytics, userActionAnalytics, sponsorshipAnalytics, socket, savedStateHandle);
  }
}
