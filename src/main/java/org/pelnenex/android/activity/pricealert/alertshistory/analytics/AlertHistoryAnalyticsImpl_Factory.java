/*
 * Dagger factory that builds AlertHistoryAnalyticsImpl objects: get() pulls an AnalyticsManager
 * from the stored provider and passes it to newInstance, which calls the constructor. Each get()
 * asks the provider again, so whether instances share one manager depends on how that provider is
 * scoped.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertHistoryAnalyticsImpl_Factory implements Factory<AlertHistoryAnalyticsImpl> {
  private Provider<AnalyticsManager> managerProvider;

  public AlertHistoryAnalyticsImpl_Factory(Provider<AnalyticsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AlertHistoryAnalyticsImpl get() {
    return newInstance(managerProvider.get());
  }

  public static AlertHistoryAnalyticsImpl newInstance(AnalyticsManager manager) {
    return new AlertHistoryAnalyticsImpl(manager);
  }
}
