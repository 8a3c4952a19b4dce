/*
 * Exposes the AppsFlyerHelper binding from AppsFlyerModule, fed by an AppsFlyerAnalytics provider.
 * get resolves the analytics object and then calls the static provideAppsFlyerHelper. That method
 * asks the module instance for the helper and rejects a null result. The module and provider are
 * set once, in the constructor or in create.
 */
package org.pelnenex.android.activity.appsflyer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.appsflyer.analytics.AppsFlyerAnalytics;
import org.pelnenex.android.activity.appsflyer.utils.AppsFlyerHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerModule_ProvideAppsFlyerHelperFactory implements Factory<AppsFlyerHelper> {
  private AppsFlyerModule module;

  private Provider<AppsFlyerAnalytics> analyticsProvider;

  public AppsFlyerModule_ProvideAppsFlyerHelperFactory(AppsFlyerModule module,
      Provider<AppsFlyerAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static AppsFlyerModule_ProvideAppsFlyerHelperFactory create(AppsFlyerModule module,
      Provider<AppsFlyerAnalytics> analyticsProvider) {
    return new AppsFlyerModule_ProvideAppsFlyerHelperFactory(module, analyticsProvider);
  }

  @Override
  public AppsFlyerHelper get() {
    return provideAppsFlyerHelper(module, analyticsProvider.get());
  }

  public static AppsFlyerHelper provideAppsFlyerHelper(AppsFlyerModule instance,
      AppsFlyerAnalytics analytics) {
    // A null returned by the module method fails here with an exception instead of passing into
    // the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyerHelper(analytics));
  }
}
