/*
 * Creates QuickPricePredictionPredictionAnalyticsImpl objects that wrap an AnalyticsManager.
 * create() or the constructor keeps the analytics manager provider, and each get() asks it for a
 * manager and passes it to newInstance(), which calls the implementation's constructor.
 */
package org.pelnenex.android.activity.priceprediction.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickPricePredictionPredictionAnalyticsImpl_Factory implements Factory<QuickPricePredictionPredictionAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public QuickPricePredictionPredictionAnalyticsImpl_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public QuickPricePredictionPredictionAnalyticsImpl get() {
    // The manager is fetched on every call, so it is not resolved until an instance is requested.
    return newInstance(analyticsManagerProvider.get());
  }

  public static QuickPricePredictionPredictionAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new QuickPricePredictionPredictionAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  /**
   * Can be called directly with an existing manager, skipping the provider.
   */
  public static QuickPricePredictionPredictionAnalyticsImpl newInstance(
      AnalyticsManager analyticsManager) {
    return new QuickPricePredictionPredictionAnalyticsImpl(analyticsManager);
  }
}
