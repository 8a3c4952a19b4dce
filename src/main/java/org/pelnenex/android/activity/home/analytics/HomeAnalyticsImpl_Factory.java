/*
 * Produces HomeAnalyticsImpl objects that depend on the analytics manager and the theme manager.
 * create stores the two providers in a new factory. Each get() reads both providers and passes the
 * values to newInstance, which runs the constructor and returns the new object.
 */
package org.pelnenex.android.activity.home.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;
import org.pelnenex.android.activity.theme.ThemeManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeAnalyticsImpl_Factory implements Factory<HomeAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ThemeManager> themeManagerProvider;

  public HomeAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public HomeAnalyticsImpl get() {
    // The analytics manager is resolved before the theme manager, matching the constructor's
    // parameter order. Nothing is cached, so every call yields a separate HomeAnalyticsImpl.
    return newInstance(analyticsManagerProvider.get(), themeManagerProvider.get());
  }

  public static HomeAnalyticsImpl_Factory create(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new HomeAnalyticsImpl_Factory(analyticsManagerProvider, themeManagerProvider);
  }

  public static HomeAnalyticsImpl newInstance(AnalyticsManager analyticsManager,
      ThemeManager themeManager) {
    return new HomeAnalyticsImpl(analyticsManager, themeManager);
  }
}
