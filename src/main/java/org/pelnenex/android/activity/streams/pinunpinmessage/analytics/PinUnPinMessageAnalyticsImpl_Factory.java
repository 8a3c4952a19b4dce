/*
 * Creates PinUnPinMessageAnalyticsImpl for Dagger, wrapping a single AnalyticsManager provider.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinUnPinMessageAnalyticsImpl_Factory implements Factory<PinUnPinMessageAnalyticsImpl> {
  /**
   * Resolved only in get(), so the analytics manager is not requested when the factory itself is
   * built.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PinUnPinMessageAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PinUnPinMessageAnalyticsImpl get() {
    // Each call yields a new analytics object around whatever manager the provider returns.
    return newInstance(analyticsManagerProvider.get());
  }

  public static PinUnPinMessageAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new PinUnPinMessageAnalyticsImpl(analyticsManager);
  }
}
