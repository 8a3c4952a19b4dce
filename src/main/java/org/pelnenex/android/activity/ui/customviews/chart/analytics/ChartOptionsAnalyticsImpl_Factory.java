/*
 * Builds ChartOptionsAnalyticsImpl objects. get asks its two providers for an AnalyticsManager and
 * a DateUtilsV2 and passes them, in that order, to the constructor through newInstance. create
 * wraps two providers in a new factory, and newInstance builds an object from values the caller
 * already holds.
 */
package org.pelnenex.android.activity.ui.customviews.chart.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;
import org.pelnenex.android.activity.common.DateUtilsV2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChartOptionsAnalyticsImpl_Factory implements Factory<ChartOptionsAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<DateUtilsV2> dateUtilsProvider;

  public ChartOptionsAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DateUtilsV2> dateUtilsProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  public static ChartOptionsAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DateUtilsV2> dateUtilsProvider) {
    return new ChartOptionsAnalyticsImpl_Factory(analyticsManagerProvider, dateUtilsProvider);
  }

  @Override
  public ChartOptionsAnalyticsImpl get() {
    // Each call constructs a new ChartOptionsAnalyticsImpl; whether the two arguments are shared
    // depends on their providers.
    return newInstance(analyticsManagerProvider.get(), dateUtilsProvider.get());
  }

  public static ChartOptionsAnalyticsImpl newInstance(AnalyticsManager analyticsManager,
      DateUtilsV2 dateUtils) {
    return new ChartOptionsAnalyticsImpl(analyticsManager, dateUtils);
  }
}
