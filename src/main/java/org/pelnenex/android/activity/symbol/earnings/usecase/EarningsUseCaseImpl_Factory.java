/*
 * Builds an EarningsUseCaseImpl for Dagger from three providers: a repository, a mapper and a
 * network-state handler. A caller gets the factory from create with the three providers. Each get
 * then asks every provider for a value and passes the values to newInstance, which calls the
 * EarningsUseCaseImpl constructor in the same order.
 */
package org.pelnenex.android.activity.symbol.earnings.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.earnings.mapper.EarningsMapper;
import org.pelnenex.android.activity.symbol.earnings.repository.EarningsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsUseCaseImpl_Factory implements Factory<EarningsUseCaseImpl> {
  /**
   * The factory keeps providers, not resolved objects, so every get asks them again. Whether that
   * returns a new or a shared object depends on how each provider is bound.
   */
  private Provider<EarningsRepository> repositoryProvider;

  private Provider<EarningsMapper> mapperProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  public EarningsUseCaseImpl_Factory(Provider<EarningsRepository> repositoryProvider,
      Provider<EarningsMapper> mapperProvider, Provider<NetworkStateHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.handlerProvider = handlerProvider;
  }

  public static EarningsUseCaseImpl_Factory create(Provider<EarningsRepository> repositoryProvider,
      Provider<EarningsMapper> mapperProvider, Provider<NetworkStateHandler> handlerProvider) {
    return new EarningsUseCaseImpl_Factory(repositoryProvider, mapperProvider, handlerProvider);
  }

  @Override
  public EarningsUseCaseImpl get() {
    // Resolves repository, mapper and handler in that order on every call, and this factory caches
    // none of the results.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), handlerProvider.get());
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static EarningsUseCaseImpl newInstance(EarningsRepository repository,
      EarningsMapper mapper, NetworkStateHandler handler) {
    return new EarningsUseCaseImpl(repository, mapper, handler);
  }
}
