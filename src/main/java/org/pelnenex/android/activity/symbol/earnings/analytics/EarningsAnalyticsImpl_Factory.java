/*
 * Builds EarningsAnalyticsImpl from an AnalyticsManager provider. Because the constructor is
 * private, factories come only from create(), and each get() reads the provider again before
 * calling newInstance.
 */
package org.pelnenex.android.activity.symbol.earnings.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsAnalyticsImpl_Factory implements Factory<EarningsAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private EarningsAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static EarningsAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EarningsAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public EarningsAnalyticsImpl get() {
    return newInstance(analyticsManagerProvider.get());
  }

  /**
   * Builds the analytics object from an AnalyticsManager already in hand, with no provider
   * involved.
   */
  public static EarningsAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new EarningsAnalyticsImpl(analyticsManager);
  }
}
