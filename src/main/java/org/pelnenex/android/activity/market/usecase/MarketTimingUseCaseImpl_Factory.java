/*
 * Dagger factory for MarketTimingUseCaseImpl. Each get() takes a timing repository and a network
 * state handler from their providers and builds a new use case. newInstance passes the two
 * arguments in the constructor's order, repository first, so the order of the providers matters.
 */
package org.pelnenex.android.activity.market.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.market.repository.MarketTimingRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketTimingUseCaseImpl_Factory implements Factory<MarketTimingUseCaseImpl> {
  private final Provider<MarketTimingRepository> repositoryProvider;

  private final Provider<NetworkStateHandler> handlerProvider;

  public MarketTimingUseCaseImpl_Factory(Provider<MarketTimingRepository> repositoryProvider,
      Provider<NetworkStateHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public MarketTimingUseCaseImpl get() {
    // Both providers are queried on every call, in repository-then-handler order.
    return newInstance(repositoryProvider.get(), handlerProvider.get());
  }

  public static MarketTimingUseCaseImpl newInstance(MarketTimingRepository repository,
      NetworkStateHandler handler) {
    return new MarketTimingUseCaseImpl(repository, handler);
  }
}
