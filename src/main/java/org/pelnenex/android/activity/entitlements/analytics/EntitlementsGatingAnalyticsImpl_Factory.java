/*
 * Dagger factory for EntitlementsGatingAnalyticsImpl. Each get() resolves an AnalyticsManager from
 * the stored provider and passes it to the static newInstance, which component code can also call
 * with its own manager.
 */
package org.pelnenex.android.activity.entitlements.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EntitlementsGatingAnalyticsImpl_Factory implements Factory<EntitlementsGatingAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public EntitlementsGatingAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EntitlementsGatingAnalyticsImpl get() {
    return newInstance(analyticsManagerProvider.get());
  }

  /**
   * Plain constructor call with no null check, so a null manager goes straight into the
   * implementation.
   */
  public static EntitlementsGatingAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new EntitlementsGatingAnalyticsImpl(analyticsManager);
  }
}
