/*
 * Builds TopPostAnalyticsImpl objects for injection by keeping a Provider of AnalyticsManager and
 * resolving it only when get is called, then handing the manager to the static newInstance, which
 * can also be called directly with a manager already in hand.
 */
package org.pelnenex.android.activity.explore.toppost.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopPostAnalyticsImpl_Factory implements Factory<TopPostAnalyticsImpl> {
  private Provider<AnalyticsManager> managerProvider;

  public TopPostAnalyticsImpl_Factory(Provider<AnalyticsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TopPostAnalyticsImpl get() {
    // Each call asks the provider again, so whether two results share one AnalyticsManager depends
    // on that provider's own scoping.
    return newInstance(managerProvider.get());
  }

  public static TopPostAnalyticsImpl_Factory create(Provider<AnalyticsManager> managerProvider) {
    return new TopPostAnalyticsImpl_Factory(managerProvider);
  }

  public static TopPostAnalyticsImpl newInstance(AnalyticsManager manager) {
    return new TopPostAnalyticsImpl(manager);
  }
}
