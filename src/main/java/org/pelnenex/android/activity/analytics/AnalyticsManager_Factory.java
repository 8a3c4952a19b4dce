/*
 * Dagger factory for AnalyticsManager, which takes no dependencies. get calls newInstance, which
 * calls the no-argument constructor, so every get yields a new manager.
 */
package org.pelnenex.android.activity.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  @Override
  public AnalyticsManager get() {
    return newInstance();
  }

  public static AnalyticsManager newInstance() {
    return new AnalyticsManager();
  }

  private static final class InstanceHolder {
    static final AnalyticsManager_Factory INSTANCE = new AnalyticsManager_Factory();
  }
}
