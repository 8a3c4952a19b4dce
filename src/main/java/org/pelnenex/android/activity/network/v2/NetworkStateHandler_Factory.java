/*
 * Dagger factory that builds a NetworkStateHandler from a NetworkErrorAnalytics and a
 * GeneralUtilsV2. create stores the two providers. Each get call reads both providers and passes
 * the results to newInstance, which calls the constructor directly.
 */
package org.pelnenex.android.activity.network.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.network.v2.analytics.NetworkErrorAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkStateHandler_Factory implements Factory<NetworkStateHandler> {
  private Provider<NetworkErrorAnalytics> analyticsProvider;

  private Provider<GeneralUtilsV2> utilsProvider;

  public NetworkStateHandler_Factory(Provider<NetworkErrorAnalytics> analyticsProvider,
      Provider<GeneralUtilsV2> utilsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public NetworkStateHandler get() {
    // Nothing is cached here, so each call constructs a new handler from whatever the providers
    // return at that moment.
    return newInstance(analyticsProvider.get(), utilsProvider.get());
  }

  public static NetworkStateHandler_Factory create(
      Provider<NetworkErrorAnalytics> analyticsProvider, Provider<GeneralUtilsV2> utilsProvider) {
    return new NetworkStateHandler_Factory(analyticsProvider, utilsProvider);
  }

  /**
   * Static so that a caller already holding both dependencies can build a handler without creating
   * a factory.
   */
  public static NetworkStateHandler newInstance(NetworkErrorAnalytics analytics,
      GeneralUtilsV2 utils) {
    return new NetworkStateHandler(analytics, utils);
  }
}
