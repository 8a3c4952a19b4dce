/*
 * Dagger factory for PriceAlertsAnalyticsImpl: get() resolves an AnalyticsManager from
 * managerProvider, and newInstance passes it to the constructor, producing a new analytics object
 * on each call.
 */
package org.pelnenex.android.activity.pricealert.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceAlertsAnalyticsImpl_Factory implements Factory<PriceAlertsAnalyticsImpl> {
  private Provider<AnalyticsManager> managerProvider;

  @Override
  public PriceAlertsAnalyticsImpl get() {
    return newInstance(managerProvider.get());
  }

  public static PriceAlertsAnalyticsImpl newInstance(AnalyticsManager manager) {
    return new PriceAlertsAnalyticsImpl(manager);
  }
}
