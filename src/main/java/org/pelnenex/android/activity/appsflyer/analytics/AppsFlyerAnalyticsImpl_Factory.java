/*
 * Produces an AppsFlyerAnalyticsImpl around an AnalyticsManager. create wraps the provider in a
 * new factory, and get resolves the manager and delegates to newInstance, which runs the
 * constructor; each get returns a new AppsFlyerAnalyticsImpl.
 */
package org.pelnenex.android.activity.appsflyer.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerAnalyticsImpl_Factory implements Factory<AppsFlyerAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public AppsFlyerAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static AppsFlyerAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AppsFlyerAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public AppsFlyerAnalyticsImpl get() {
    // The manager is fetched on each call, so a provider that throws fails here rather than at
    // create.
    return newInstance(analyticsManagerProvider.get());
  }

  public static AppsFlyerAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new AppsFlyerAnalyticsImpl(analyticsManager);
  }
}
