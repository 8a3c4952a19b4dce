/*
 * Creates GAMAdAnalyticsImpl objects for a Dagger component. The constructor or create stores
 * three providers. Each get call pulls one value from each provider and passes them to
 * newInstance, which runs the GAMAdAnalyticsImpl constructor. Nothing is cached here, so every get
 * builds a new GAMAdAnalyticsImpl.
 */
package org.pelnenex.android.activity.symbol.feed.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GAMAdAnalyticsImpl_Factory implements Factory<GAMAdAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<WatchlistAnalytics> watchlistAnalyticsProvider;

  private Provider<UserActionAnalytics> userActionAnalyticsProvider;

  public GAMAdAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider,
      Provider<UserActionAnalytics> userActionAnalyticsProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.watchlistAnalyticsProvider = watchlistAnalyticsProvider;
    this.userActionAnalyticsProvider = userActionAnalyticsProvider;
  }

  /**
   * Static counterpart to the constructor; it keeps the same provider order, analytics manager
   * then watchlist then user action.
   */
  public static GAMAdAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WatchlistAnalytics> watchlistAnalyticsProvider,
      Provider<UserActionAnalytics> userActionAnalyticsProvider) {
    return new GAMAdAnalyticsImpl_Factory(analyticsManagerProvider, watchlistAnalyticsProvider, userActionAnalyticsProvider);
  }

  @Override
  public GAMAdAnalyticsImpl get() {
    // The providers are queried in the same order as the constructor parameters, and each one is
    // queried anew on every call.
    return newInstance(analyticsManagerProvider.get(), watchlistAnalyticsProvider.get(), userActionAnalyticsProvider.get());
  }

  /**
   * Lets a caller that already holds the three dependencies build the object without going through
   * providers.
   */
  public static GAMAdAnalyticsImpl newInstance(AnalyticsManager analyticsManager,
      WatchlistAnalytics watchlistAnalytics, UserActionAnalytics userActionAnalytics) {
    return new GAMAdAnalyticsImpl(analyticsManager, watchlistAnalytics, userActionAnalytics);
  }
}
