/*
 * Dagger factory that gets a HomeAnalyticsImpl from its provider on each get() and lets HomeModule
 * return it as HomeAnalytics. Preconditions.checkNotNullFromProvides checks the module's result
 * before it is returned. Its fields are final and set only in the constructor, and create builds
 * the same object.
 */
package org.pelnenex.android.activity.home.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import org.pelnenex.android.activity.home.analytics.HomeAnalytics;
import org.pelnenex.android.activity.home.analytics.HomeAnalyticsImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeModule_ProvideHomeAnalyticsFactory implements Factory<HomeAnalytics> {
  private final HomeModule module;

  private final Provider<HomeAnalyticsImpl> implProvider;

  public HomeModule_ProvideHomeAnalyticsFactory(HomeModule module, Provider<HomeAnalyticsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HomeAnalytics get() {
    return provideHomeAnalytics(module, implProvider.get());
  }

  public static HomeModule_ProvideHomeAnalyticsFactory create(HomeModule module, Provider<HomeAnalyticsImpl> implProvider) {
    return new HomeModule_ProvideHomeAnalyticsFactory(module, implProvider);
  }

  /**
   * Static, so the binding can be resolved from an already built HomeAnalyticsImpl with no factory
   * instance.
   */
  public static HomeAnalytics provideHomeAnalytics(HomeModule instance, HomeAnalyticsImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeAnalytics(impl));
  }
}
