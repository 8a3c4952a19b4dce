/*
 * Dagger factory for SymbolFundamentalUseCaseImpl, combining a NetworkStateHandler, a Context and
 * a QuoteRepository. A factory instance comes from create with the three providers; get then
 * resolves them and passes the values to newInstance, which invokes the constructor.
 */
package org.pelnenex.android.activity.symbol.fundamentals.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolFundamentalUseCaseImpl_Factory implements Factory<SymbolFundamentalUseCaseImpl> {
  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<Context> contextProvider;

  private Provider<QuoteRepository> repositoryProvider;

  /**
   * Stores the providers without resolving them, so no dependency is built until get runs.
   */
  public SymbolFundamentalUseCaseImpl_Factory(Provider<NetworkStateHandler> handlerProvider,
      Provider<Context> contextProvider, Provider<QuoteRepository> repositoryProvider) {
    this.handlerProvider = handlerProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static alias for the constructor, keeping the same provider order.
   */
  public static SymbolFundamentalUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> handlerProvider, Provider<Context> contextProvider,
      Provider<QuoteRepository> repositoryProvider) {
    return new SymbolFundamentalUseCaseImpl_Factory(handlerProvider, contextProvider, repositoryProvider);
  }

  @Override
  public SymbolFundamentalUseCaseImpl get() {
    // Each call creates a new use case; nothing is cached here.
    return newInstance(handlerProvider.get(), contextProvider.get(), repositoryProvider.get());
  }

  /**
   * Usable without providers when the three instances are already at hand.
   */
  public static SymbolFundamentalUseCaseImpl newInstance(NetworkStateHandler handler,
      Context context, QuoteRepository repository) {
    return new SymbolFundamentalUseCaseImpl(handler, context, repository);
  }
}
