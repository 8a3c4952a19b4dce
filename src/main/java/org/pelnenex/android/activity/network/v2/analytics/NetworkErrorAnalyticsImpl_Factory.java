/*
 * Dagger factory that wraps an AnalyticsManager, taken from its provider on each get call, in a
 * new NetworkErrorAnalyticsImpl.
 */
package org.pelnenex.android.activity.network.v2.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkErrorAnalyticsImpl_Factory implements Factory<NetworkErrorAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  @Override
  public NetworkErrorAnalyticsImpl get() {
    // Each call creates a new implementation, so no instance is shared through this factory.
    return newInstance(analyticsManagerProvider.get());
  }

  /**
   * Builds the implementation from an AnalyticsManager already in hand, without going through the
   * provider.
   */
  public static NetworkErrorAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new NetworkErrorAnalyticsImpl(analyticsManager);
  }
}
