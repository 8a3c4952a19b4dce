/*
 * Creates NetworkErrorAnalytics from an AnalyticsManager by calling a method on a
 * NetworkTrackingModule instance. Unlike the NetworkModule factories, the module here is a held
 * object rather than the static INSTANCE, so the static method takes it as an explicit argument.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;
import org.pelnenex.android.activity.network.v2.analytics.NetworkErrorAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkTrackingModule_ProvideNetworkErrorAnalyticsFactory implements Factory<NetworkErrorAnalytics> {
  private NetworkTrackingModule module;

  private Provider<AnalyticsManager> managerProvider;

  @Override
  public NetworkErrorAnalytics get() {
    return provideNetworkErrorAnalytics(module, managerProvider.get());
  }

  public static NetworkErrorAnalytics provideNetworkErrorAnalytics(NetworkTrackingModule instance,
      AnalyticsManager manager) {
    // A null result from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkErrorAnalytics(manager));
  }
}
