/*
 * Exposes the AppsFlyerAnalytics binding declared by the provideAppsFlyerAnalytics method of
 * AppsFlyerModule. The factory holds the module instance and an AnalyticsManager provider, both
 * final and fixed for its lifetime. get resolves the manager and goes through the static
 * provideAppsFlyerAnalytics, which calls the module method and rejects a null result.
 */
package org.pelnenex.android.activity.appsflyer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;
import org.pelnenex.android.activity.appsflyer.analytics.AppsFlyerAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerModule_ProvideAppsFlyerAnalyticsFactory implements Factory<AppsFlyerAnalytics> {
  private final AppsFlyerModule module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AppsFlyerModule_ProvideAppsFlyerAnalyticsFactory(AppsFlyerModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static AppsFlyerModule_ProvideAppsFlyerAnalyticsFactory create(AppsFlyerModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AppsFlyerModule_ProvideAppsFlyerAnalyticsFactory(module, analyticsManagerProvider);
  }

  @Override
  public AppsFlyerAnalytics get() {
    return provideAppsFlyerAnalytics(module, analyticsManagerProvider.get());
  }

  public static AppsFlyerAnalytics provideAppsFlyerAnalytics(AppsFlyerModule instance,
      AnalyticsManager analyticsManager) {
    // checkNotNullFromProvides throws if the module method returns null, so get hands its callers
    // an AppsFlyerAnalytics or an exception, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyerAnalytics(analyticsManager));
  }
}
