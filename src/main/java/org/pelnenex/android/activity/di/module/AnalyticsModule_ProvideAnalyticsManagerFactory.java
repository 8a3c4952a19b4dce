/*
 * Builds an AnalyticsManager by taking an AnalyticsTracker from trackerProvider and handing it,
 * with the module, to AnalyticsModule.provideAnalyticsManager. get() only resolves the dependency.
 * The static method makes the module call and the null check, so other code can call it with its
 * own arguments.
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;
import org.pelnenex.android.activity.analytics.trackers.AnalyticsTracker;

@DaggerGenerated
@QualifierMetadata("org.pelnenex.android.activity.di.MParticleTracker")
@ScopeMetadata("javax.inject.Singleton")
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private AnalyticsModule module;

  /**
   * This is a raw Provider, so get() casts its result to AnalyticsTracker, and an object of
   * another type fails there with ClassCastException.
   */
  private Provider trackerProvider;

  public static AnalyticsManager provideAnalyticsManager(AnalyticsModule instance,
      AnalyticsTracker tracker) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller never receives a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager(tracker));
  }

  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(module, (AnalyticsTracker) trackerProvider.get());
  }
}
