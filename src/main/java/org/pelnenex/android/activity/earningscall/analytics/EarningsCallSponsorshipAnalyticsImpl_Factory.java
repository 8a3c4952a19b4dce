/*
 * Builds EarningsCallSponsorshipAnalyticsImpl objects for the dependency graph, each given an
 * AnalyticsManager. create() wraps a manager provider in a factory, and get() takes a manager from
 * it when called and passes it to newInstance(), which calls the constructor. The static
 * newInstance() works without a factory when the manager is already known.
 */
package org.pelnenex.android.activity.earningscall.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EarningsCallSponsorshipAnalyticsImpl_Factory implements Factory<EarningsCallSponsorshipAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public EarningsCallSponsorshipAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EarningsCallSponsorshipAnalyticsImpl get() {
    // Each call builds a new object; whether the AnalyticsManager is shared depends only on how
    // analyticsManagerProvider is scoped.
    return newInstance(analyticsManagerProvider.get());
  }

  public static EarningsCallSponsorshipAnalyticsImpl_Factory create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EarningsCallSponsorshipAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  public static EarningsCallSponsorshipAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new EarningsCallSponsorshipAnalyticsImpl(analyticsManager);
  }
}
