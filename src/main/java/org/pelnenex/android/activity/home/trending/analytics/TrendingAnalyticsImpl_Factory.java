/*
 * Builds TrendingAnalyticsImpl around an AnalyticsManager. create wraps the provider in a new
 * factory. Each get() asks the provider for a manager and passes it to newInstance, which calls
 * the constructor directly.
 */
package org.pelnenex.android.activity.home.trending.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TrendingAnalyticsImpl_Factory implements Factory<TrendingAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public TrendingAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static TrendingAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TrendingAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public TrendingAnalyticsImpl get() {
    // This factory caches nothing, so whether analytics objects share one manager depends on how
    // the provider scopes it.
    return newInstance(analyticsManagerProvider.get());
  }

  public static TrendingAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new TrendingAnalyticsImpl(analyticsManager);
  }
}
