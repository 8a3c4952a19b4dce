/*
 * Dagger factory for FeatureFlagManagerV2 that keeps the module and providers for a repository, a
 * network state handler and a mapper. On each get() it resolves the three providers and lets the
 * module assemble the manager. Nothing is cached in this class. create and the constructor give
 * the same object. The static provideFeatureFlagManager serves callers that already hold the three
 * dependencies and need no providers.
 */
package org.pelnenex.android.activity.featureflag.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.featureflag.mapper.FeatureFlagMapper;
import org.pelnenex.android.activity.featureflag.repository.FeatureFlagsRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagManagerModule_ProvideFeatureFlagManagerFactory implements Factory<FeatureFlagManagerV2> {
  /**
   * Every manager this factory yields comes from this one module instance.
   */
  private FeatureFlagManagerModule module;

  private Provider<FeatureFlagsRepository> repositoryProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<FeatureFlagMapper> mapperProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public FeatureFlagManagerModule_ProvideFeatureFlagManagerFactory(FeatureFlagManagerModule module,
      Provider<FeatureFlagsRepository> repositoryProvider, Provider<NetworkStateHandler> handlerProvider,
      Provider<FeatureFlagMapper> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
    this.mapperProvider = mapperProvider;
  }

  public static FeatureFlagManagerModule_ProvideFeatureFlagManagerFactory create(
      FeatureFlagManagerModule module, Provider<FeatureFlagsRepository> repositoryProvider,
      Provider<NetworkStateHandler> handlerProvider, Provider<FeatureFlagMapper> mapperProvider) {
    return new FeatureFlagManagerModule_ProvideFeatureFlagManagerFactory(module, repositoryProvider, handlerProvider, mapperProvider);
  }

  @Override
  public FeatureFlagManagerV2 get() {
    // The module instance is passed along with three freshly fetched dependencies. The manager is
    // created by the module's provideFeatureFlagManager, not constructed here.
    return provideFeatureFlagManager(module, repositoryProvider.get(), handlerProvider.get(), mapperProvider.get());
  }

  /**
   * Being static, this needs no factory instance, only the module and three resolved dependencies.
   */
  public static FeatureFlagManagerV2 provideFeatureFlagManager(FeatureFlagManagerModule module,
      FeatureFlagsRepository repository, NetworkStateHandler handler, FeatureFlagMapper mapper) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagManager(repository, handler, mapper));
  }
}
