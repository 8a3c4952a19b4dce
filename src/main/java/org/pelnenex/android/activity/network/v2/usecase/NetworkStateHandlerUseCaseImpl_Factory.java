/*
 * Builds NetworkStateHandlerUseCaseImpl from a NetworkStateHandler and a FeatureFlagManagerV2.
 * create wraps the two providers in a factory. get() resolves both and passes them to newInstance,
 * which runs the constructor with them in that fixed order.
 */
package org.pelnenex.android.activity.network.v2.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkStateHandlerUseCaseImpl_Factory implements Factory<NetworkStateHandlerUseCaseImpl> {
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public NetworkStateHandlerUseCaseImpl_Factory(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static NetworkStateHandlerUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new NetworkStateHandlerUseCaseImpl_Factory(networkStateHandlerProvider, featureFlagManagerProvider);
  }

  @Override
  public NetworkStateHandlerUseCaseImpl get() {
    // Java evaluates arguments left to right, so the network state handler provider is queried
    // before the feature flag provider. Each get() yields a newly constructed use case.
    return newInstance(networkStateHandlerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Lets callers build the use case from already resolved objects without going through providers.
   */
  public static NetworkStateHandlerUseCaseImpl newInstance(
      NetworkStateHandler networkStateHandler, FeatureFlagManagerV2 featureFlagManager) {
    return new NetworkStateHandlerUseCaseImpl(networkStateHandler, featureFlagManager);
  }
}
