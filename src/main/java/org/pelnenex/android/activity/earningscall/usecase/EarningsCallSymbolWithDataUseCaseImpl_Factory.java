/*
 * Builds EarningsCallSymbolWithDataUseCaseImpl from an EarningsCallRepository, a
 * NetworkStateHandler and an EarningsCallDomainMapper. Each dependency is held as a Provider and
 * read only when get() runs. The resolved values pass through the static newInstance to the
 * constructor. The parameter order (repository, network handler, mapper) is kept the same in every
 * method and must match that constructor.
 */
package org.pelnenex.android.activity.earningscall.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.domain.EarningsCallDomainMapper;
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCallSymbolWithDataUseCaseImpl_Factory implements Factory<EarningsCallSymbolWithDataUseCaseImpl> {
  private Provider<EarningsCallRepository> repositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<EarningsCallDomainMapper> domainMapperProvider;

  // This constructor is public, so the factory can be made directly as well as through create().
  public EarningsCallSymbolWithDataUseCaseImpl_Factory(
      Provider<EarningsCallRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<EarningsCallDomainMapper> domainMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.domainMapperProvider = domainMapperProvider;
  }

  // Static entry point that wraps the three providers without resolving them.
  public static EarningsCallSymbolWithDataUseCaseImpl_Factory create(
      Provider<EarningsCallRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<EarningsCallDomainMapper> domainMapperProvider) {
    return new EarningsCallSymbolWithDataUseCaseImpl_Factory(repositoryProvider, networkStateHandlerProvider, domainMapperProvider);
  }

  @Override
  public EarningsCallSymbolWithDataUseCaseImpl get() {
    // All three providers are read on each call, so the use case gets whatever instances their
    // bindings return at that moment.
    return newInstance(repositoryProvider.get(), networkStateHandlerProvider.get(), domainMapperProvider.get());
  }

  // Constructs the use case directly from ready dependencies.
  public static EarningsCallSymbolWithDataUseCaseImpl newInstance(
      EarningsCallRepository repository, NetworkStateHandler networkStateHandler,
      EarningsCallDomainMapper domainMapper) {
    return new EarningsCallSymbolWithDataUseCaseImpl(repository, networkStateHandler, domainMapper);
  }
}
