/*
 * Creates a MParticleAnalyticsTracker that needs no dependencies. get and newInstance both run the
 * no-argument constructor, so each call returns a new tracker.
 */
package org.pelnenex.android.activity.analytics.trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MParticleAnalyticsTracker_Factory implements Factory<MParticleAnalyticsTracker> {
  @Override
  public MParticleAnalyticsTracker get() {
    return newInstance();
  }

  public static MParticleAnalyticsTracker newInstance() {
    return new MParticleAnalyticsTracker();
  }

  private static final class InstanceHolder {
    /**
     * This single factory instance is created lazily, the first time the JVM initialises
     * InstanceHolder.
     */
    static final MParticleAnalyticsTracker_Factory INSTANCE = new MParticleAnalyticsTracker_Factory();
  }
}
