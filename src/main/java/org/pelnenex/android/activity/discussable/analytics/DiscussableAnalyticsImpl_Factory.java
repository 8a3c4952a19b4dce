/*
 * Builds DiscussableAnalyticsImpl objects around an AnalyticsManager. create() wraps the manager
 * provider, and get() fetches a manager from it on every call and passes it to newInstance().
 * newInstance() calls the constructor directly and can be used on its own when a manager is
 * already at hand.
 */
package org.pelnenex.android.activity.discussable.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscussableAnalyticsImpl_Factory implements Factory<DiscussableAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public DiscussableAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static DiscussableAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DiscussableAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public DiscussableAnalyticsImpl get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static DiscussableAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new DiscussableAnalyticsImpl(analyticsManager);
  }
}
