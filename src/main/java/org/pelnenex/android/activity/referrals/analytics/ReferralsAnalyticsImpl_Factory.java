/*
 * Builds ReferralsAnalyticsImpl objects for Dagger. create wraps a Provider of AnalyticsManager in
 * a factory, and each get call asks that provider for an AnalyticsManager and passes it to
 * newInstance, which calls the constructor.
 */
package org.pelnenex.android.activity.referrals.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralsAnalyticsImpl_Factory implements Factory<ReferralsAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public ReferralsAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ReferralsAnalyticsImpl get() {
    // Every call builds a new ReferralsAnalyticsImpl, because newInstance always uses new; the
    // factory keeps no instance between calls.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ReferralsAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ReferralsAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  public static ReferralsAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new ReferralsAnalyticsImpl(analyticsManager);
  }
}
