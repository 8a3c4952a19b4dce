/*
 * Produces the AnalyticsTracker bound under the FirebaseTracker qualifier by passing a
 * FirebaseAnalytics instance, fetched fresh on each get(), to
 * AnalyticsModule.provideFirebaseAnalyticsTracker.
 */
package org.pelnenex.android.activity.di.module;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.trackers.AnalyticsTracker;

@DaggerGenerated
@QualifierMetadata("org.pelnenex.android.activity.di.FirebaseTracker")
@ScopeMetadata
public final class AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private AnalyticsModule module;

  /**
   * Raw provider whose result get() casts to FirebaseAnalytics, so it has to yield that type.
   */
  private Provider analyticsProvider;

  public static AnalyticsTracker provideFirebaseAnalyticsTracker(AnalyticsModule instance,
      FirebaseAnalytics analytics) {
    // Rejects a null tracker from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsTracker(analytics));
  }

  @Override
  public AnalyticsTracker get() {
    return provideFirebaseAnalyticsTracker(module, (FirebaseAnalytics) analyticsProvider.get());
  }
}
