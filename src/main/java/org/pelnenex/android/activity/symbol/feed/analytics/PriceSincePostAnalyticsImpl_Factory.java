/*
 * Creates PriceSincePostAnalyticsImpl objects for a Dagger component from a single
 * AnalyticsManager provider, stored by the constructor or by create. Each get call asks the
 * provider for a value and hands it to newInstance, so every call returns a new object.
 */
package org.pelnenex.android.activity.symbol.feed.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceSincePostAnalyticsImpl_Factory implements Factory<PriceSincePostAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public PriceSincePostAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static PriceSincePostAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PriceSincePostAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public PriceSincePostAnalyticsImpl get() {
    // The provider is consulted on every call, so any scoping of the AnalyticsManager is decided
    // by that provider.
    return newInstance(analyticsManagerProvider.get());
  }

  /**
   * Direct construction path for callers that already hold an AnalyticsManager.
   */
  public static PriceSincePostAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new PriceSincePostAnalyticsImpl(analyticsManager);
  }
}
