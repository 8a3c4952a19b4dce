/*
 * Produces CustomBadgeAnalyticsImpl objects: get() takes an AnalyticsManager from its provider and
 * passes it through newInstance to the constructor.
 */
package org.pelnenex.android.activity.custombadges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomBadgeAnalyticsImpl_Factory implements Factory<CustomBadgeAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  @Override
  public CustomBadgeAnalyticsImpl get() {
    return newInstance(analyticsManagerProvider.get());
  }

  /**
   * Static path for callers that already hold an AnalyticsManager, and each call builds a new
   * instance.
   */
  public static CustomBadgeAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new CustomBadgeAnalyticsImpl(analyticsManager);
  }
}
