/*
 * Builds FeatureFlagManagerV2Impl objects through Dagger's Factory interface. The factory holds
 * three providers, for the feature flag repository, the mapper and the network state handler. Each
 * get() call reads one value from every provider and hands all three to newInstance, which runs
 * the manager constructor. create is the static way to wire the providers in, and newInstance can
 * also be called directly with dependencies that already exist.
 */
package org.pelnenex.android.activity.featureflag.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.mapper.FeatureFlagMapper;
import org.pelnenex.android.activity.featureflag.repository.FeatureFlagsRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagManagerV2Impl_Factory implements Factory<FeatureFlagManagerV2Impl> {
  private Provider<FeatureFlagsRepository> repositoryProvider;

  private Provider<FeatureFlagMapper> mapperProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  public FeatureFlagManagerV2Impl_Factory(Provider<FeatureFlagsRepository> repositoryProvider,
      Provider<FeatureFlagMapper> mapperProvider, Provider<NetworkStateHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.handlerProvider = handlerProvider;
  }

  public static FeatureFlagManagerV2Impl_Factory create(
      Provider<FeatureFlagsRepository> repositoryProvider,
      Provider<FeatureFlagMapper> mapperProvider, Provider<NetworkStateHandler> handlerProvider) {
    return new FeatureFlagManagerV2Impl_Factory(repositoryProvider, mapperProvider, handlerProvider);
  }

  @Override
  public FeatureFlagManagerV2Impl get() {
    // The providers are read in the constructor's parameter order (repository, mapper, handler).
    // Nothing is cached here, so whether two calls share a manager depends only on the providers.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), handlerProvider.get());
  }

  public static FeatureFlagManagerV2Impl newInstance(FeatureFlagsRepository repository,
      FeatureFlagMapper mapper, NetworkStateHandler handler) {
    return new FeatureFlagManagerV2Impl(repository, mapper, handler);
  }
}
