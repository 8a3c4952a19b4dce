/*
 * Builds EarningsCallTranscriptUseCaseImpl from an EarningsCallTranscriptRepository, a
 * NetworkStateHandler and an EarningsCallTranscriptDomainMapper. Each dependency sits behind a
 * Provider that is read only inside get(). The resolved values go to the static newInstance, which
 * calls the constructor, so tests or other code can build the use case from instances they already
 * hold.
 */
package org.pelnenex.android.activity.earningscall.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.domain.EarningsCallTranscriptDomainMapper;
import org.pelnenex.android.activity.earningscall.repository.EarningsCallTranscriptRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCallTranscriptUseCaseImpl_Factory implements Factory<EarningsCallTranscriptUseCaseImpl> {
  private Provider<EarningsCallTranscriptRepository> repositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<EarningsCallTranscriptDomainMapper> domainMapperProvider;

  // The constructor is private, so the factory is obtained only through create().
  private EarningsCallTranscriptUseCaseImpl_Factory(
      Provider<EarningsCallTranscriptRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<EarningsCallTranscriptDomainMapper> domainMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.domainMapperProvider = domainMapperProvider;
  }

  // Stores the three providers; none of them is resolved until get() is called.
  public static EarningsCallTranscriptUseCaseImpl_Factory create(
      Provider<EarningsCallTranscriptRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<EarningsCallTranscriptDomainMapper> domainMapperProvider) {
    return new EarningsCallTranscriptUseCaseImpl_Factory(repositoryProvider, networkStateHandlerProvider, domainMapperProvider);
  }

  @Override
  public EarningsCallTranscriptUseCaseImpl get() {
    // Providers are read in the order repository, network handler, mapper, and each call
    // constructs a new use case.
    return newInstance(repositoryProvider.get(), networkStateHandlerProvider.get(), domainMapperProvider.get());
  }

  // Direct construction path with no provider lookups.
  public static EarningsCallTranscriptUseCaseImpl newInstance(
      EarningsCallTranscriptRepository repository, NetworkStateHandler networkStateHandler,
      EarningsCallTranscriptDomainMapper domainMapper) {
    return new EarningsCallTranscriptUseCaseImpl(repository, networkStateHandler, domainMapper);
  }
}
