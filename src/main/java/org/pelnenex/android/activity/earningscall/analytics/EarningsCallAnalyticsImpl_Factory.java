/*
 * Builds EarningsCallAnalyticsImpl objects for the dependency graph, giving each one an
 * AnalyticsManager. create() wraps a manager provider in a new factory, and get() takes a manager
 * from that provider at call time and hands it to newInstance(), which calls the constructor
 * directly. newInstance() can also be called alone when a manager is already at hand.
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
public final class EarningsCallAnalyticsImpl_Factory implements Factory<EarningsCallAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public EarningsCallAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static EarningsCallAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EarningsCallAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public EarningsCallAnalyticsImpl get() {
    // Builds a new EarningsCallAnalyticsImpl on every call; any sharing comes from the scope of
    // the provider, not from this factory.
    return newInstance(analyticsManagerProvider.get());
  }

  public static EarningsCallAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new EarningsCallAnalyticsImpl(analyticsManager);
  }
}
