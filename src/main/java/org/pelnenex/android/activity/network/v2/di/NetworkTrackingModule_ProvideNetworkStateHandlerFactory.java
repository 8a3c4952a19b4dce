/*
 * Creates the NetworkStateHandler from NetworkErrorAnalytics and GeneralUtilsV2 through a held
 * NetworkTrackingModule instance. Its analytics input has the type the NetworkErrorAnalytics
 * factory in this package supplies. Requesting a handler can therefore run the chain from
 * AnalyticsManager to analytics to handler.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.network.v2.analytics.NetworkErrorAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkTrackingModule_ProvideNetworkStateHandlerFactory implements Factory<NetworkStateHandler> {
  private NetworkTrackingModule module;

  private Provider<NetworkErrorAnalytics> analyticsProvider;

  private Provider<GeneralUtilsV2> utilsProvider;

  @Override
  public NetworkStateHandler get() {
    // Analytics is resolved before the utilities, and the binding is unscoped, so both are fetched
    // again on every call.
    return provideNetworkStateHandler(module, analyticsProvider.get(), utilsProvider.get());
  }

  public static NetworkStateHandler provideNetworkStateHandler(NetworkTrackingModule instance,
      NetworkErrorAnalytics analytics, GeneralUtilsV2 utils) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateHandler(analytics, utils));
  }
}
