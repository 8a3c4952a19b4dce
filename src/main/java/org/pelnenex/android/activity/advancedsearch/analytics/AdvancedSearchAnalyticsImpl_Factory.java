/*
 * Supplies AdvancedSearchAnalyticsImpl instances, each wrapping the analytics manager taken from
 * the stored provider. get() resolves the manager on every call and hands it to newInstance, which
 * constructs a new analytics object.
 */
package org.pelnenex.android.activity.advancedsearch.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedSearchAnalyticsImpl_Factory implements Factory<AdvancedSearchAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  @Override
  public AdvancedSearchAnalyticsImpl get() {
    return newInstance(analyticsManagerProvider.get());
  }

  /**
   * Can be called directly when a manager is already at hand.
   */
  public static AdvancedSearchAnalyticsImpl newInstance(AnalyticsManager manager) {
    return new AdvancedSearchAnalyticsImpl(manager);
  }
}
