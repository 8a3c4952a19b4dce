/*
 * Builds WhoToFollowAnalyticsImpl objects for the dependency graph. The factory keeps a provider
 * of AnalyticsManager, and each get() call asks that provider for a manager and passes it to
 * newInstance, which calls the constructor. Callers can build the factory either with create or
 * with the constructor directly.
 */
package org.pelnenex.android.activity.ui.fragment.Discover.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhoToFollowAnalyticsImpl_Factory implements Factory<WhoToFollowAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public WhoToFollowAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static WhoToFollowAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WhoToFollowAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public WhoToFollowAnalyticsImpl get() {
    // The provider is asked again on every call, so this factory adds no caching of its own.
    return newInstance(analyticsManagerProvider.get());
  }

  public static WhoToFollowAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new WhoToFollowAnalyticsImpl(analyticsManager);
  }
}
