/*
 * Produces the AnalyticsTracker bound under the MParticleTracker qualifier. It needs no other
 * dependency: each get() calls AnalyticsModule.provideMParticleAnalyticsTracker directly and so
 * builds the value anew.
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.trackers.AnalyticsTracker;

@DaggerGenerated
@QualifierMetadata("org.pelnenex.android.activity.di.MParticleTracker")
@ScopeMetadata
public final class AnalyticsModule_ProvideMParticleAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private AnalyticsModule module;

  public static AnalyticsTracker provideMParticleAnalyticsTracker(AnalyticsModule instance) {
    // The module method takes no arguments, so the null check is the only work besides the call.
    return Preconditions.checkNotNullFromProvides(instance.provideMParticleAnalyticsTracker());
  }

  @Override
  public AnalyticsTracker get() {
    return provideMParticleAnalyticsTracker(module);
  }
}
