/*
 * Builds TradePartnershipAnalyticsImpl for Dagger from an AnalyticsManager. create stores the
 * provider, and each get() resolves the manager and passes it to newInstance, which calls the
 * constructor.
 */
package org.pelnenex.android.activity.tradepartnership.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TradePartnershipAnalyticsImpl_Factory implements Factory<TradePartnershipAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor is private, so factories can be obtained only through create.
   */
  private TradePartnershipAnalyticsImpl_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TradePartnershipAnalyticsImpl get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static TradePartnershipAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TradePartnershipAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  /**
   * newInstance bypasses the provider, so callers that already hold an AnalyticsManager can build
   * the object directly.
   */
  public static TradePartnershipAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new TradePartnershipAnalyticsImpl(analyticsManager);
  }
}
