/*
 * Builds a FirebaseAnalyticsTracker from a FirebaseAnalytics instance that a provider supplies.
 * get resolves the provider on every call and passes the result to newInstance, so each call
 * returns a new tracker.
 */
package org.pelnenex.android.activity.analytics.trackers;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseAnalyticsTracker_Factory implements Factory<FirebaseAnalyticsTracker> {
  private Provider<FirebaseAnalytics> analyticsProvider;

  public FirebaseAnalyticsTracker_Factory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    // The provider is read here, when a tracker is requested, not when the factory is built, so
    // the analytics instance is looked up lazily.
    return newInstance(analyticsProvider.get());
  }

  public static FirebaseAnalyticsTracker_Factory create(
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new FirebaseAnalyticsTracker_Factory(analyticsProvider);
  }

  public static FirebaseAnalyticsTracker newInstance(FirebaseAnalytics analytics) {
    return new FirebaseAnalyticsTracker(analytics);
  }
}
