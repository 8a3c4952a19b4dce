/*
 * Creates StreamMessageAnalyticsImpl objects for a Dagger component. The AnalyticsManager provider
 * is held in a final field set once by the constructor or create. Each get call reads the provider
 * and forwards the value to newInstance, so each call returns a fresh instance.
 */
package org.pelnenex.android.activity.symbol.feed.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreamMessageAnalyticsImpl_Factory implements Factory<StreamMessageAnalyticsImpl> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public StreamMessageAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public StreamMessageAnalyticsImpl get() {
    // The provider is called each time, so whether the AnalyticsManager is shared depends on how
    // that provider is scoped.
    return newInstance(analyticsManagerProvider.get());
  }

  public static StreamMessageAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new StreamMessageAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  /**
   * Builds the object directly when an AnalyticsManager is already at hand.
   */
  public static StreamMessageAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new StreamMessageAnalyticsImpl(analyticsManager);
  }
}
