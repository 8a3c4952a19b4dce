/*
 * Builds an AppsFlyerHelperImpl from an AppsFlyerAnalytics provider. create makes the factory with
 * the default constructor and then assigns the provider field. get resolves that provider and
 * passes the result to newInstance.
 */
package org.pelnenex.android.activity.appsflyer.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.appsflyer.analytics.AppsFlyerAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerHelperImpl_Factory implements Factory<AppsFlyerHelperImpl> {
  private Provider<AppsFlyerAnalytics> analyticsProvider;

  public static AppsFlyerHelperImpl_Factory create(
      Provider<AppsFlyerAnalytics> analyticsProvider) {
    AppsFlyerHelperImpl_Factory factory = new AppsFlyerHelperImpl_Factory();
    // get reads this field, so the provider must be assigned before get is called.
    factory.analyticsProvider = analyticsProvider;
    return factory;
  }

  @Override
  public AppsFlyerHelperImpl get() {
    return newInstance(analyticsProvider.get());
  }

  public static AppsFlyerHelperImpl newInstance(AppsFlyerAnalytics analytics) {
    return new AppsFlyerHelperImpl(analytics);
  }
}
