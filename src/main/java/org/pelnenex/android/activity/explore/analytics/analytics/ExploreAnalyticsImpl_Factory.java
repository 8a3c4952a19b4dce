/*
 * Builds ExploreAnalyticsImpl objects. get() takes one AnalyticsManager and one ThemeManager from
 * its providers and passes them, in that order, to newInstance(), which calls the constructor.
 */
package org.pelnenex.android.activity.explore.analytics.analytics;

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
public final class ExploreAnalyticsImpl_Factory implements Factory<ExploreAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ThemeManager> themeManagerProvider;

  @Override
  public ExploreAnalyticsImpl get() {
    return newInstance(analyticsManagerProvider.get(), themeManagerProvider.get());
  }

  /**
   * Static so ready values can be used without providers; every call returns a new analytics
   * object.
   */
  public static ExploreAnalyticsImpl newInstance(AnalyticsManager analyticsManager,
      ThemeManager themeManager) {
    return new ExploreAnalyticsImpl(analyticsManager, themeManager);
  }
}
