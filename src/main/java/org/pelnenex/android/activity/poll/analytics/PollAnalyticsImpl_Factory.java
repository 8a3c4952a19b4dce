/*
 * Dagger factory that constructs PollAnalyticsImpl around an AnalyticsManager. create or the
 * public constructor captures the manager provider, and get() resolves it at call time.
 * newInstance performs the constructor call, which lets callers that already hold a manager skip
 * the provider.
 */
package org.pelnenex.android.activity.poll.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollAnalyticsImpl_Factory implements Factory<PollAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public PollAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PollAnalyticsImpl get() {
    // A fresh PollAnalyticsImpl is built on every call.
    return newInstance(analyticsManagerProvider.get());
  }

  public static PollAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PollAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  public static PollAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new PollAnalyticsImpl(analyticsManager);
  }
}
