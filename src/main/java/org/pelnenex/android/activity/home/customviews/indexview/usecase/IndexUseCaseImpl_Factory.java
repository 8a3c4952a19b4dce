/*
 * Builds IndexUseCaseImpl objects for Dagger from three providers: a quote repository, a symbol
 * repository and a network state handler. The providers are stored when the factory is built. Each
 * get() call asks all three for a value and passes them, in that order, through newInstance to the
 * IndexUseCaseImpl constructor.
 */
package org.pelnenex.android.activity.home.customviews.indexview.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.market.repository.SymbolRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IndexUseCaseImpl_Factory implements Factory<IndexUseCaseImpl> {
  /**
   * Only get() reads these fields, so each provider decides whether repeated get() calls share one
   * dependency or receive new ones.
   */
  private Provider<QuoteRepository> quoteRepositoryProvider;

  private Provider<SymbolRepository> symbolRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  public IndexUseCaseImpl_Factory(Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider) {
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.symbolRepositoryProvider = symbolRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
  }

  /**
   * Wraps the three providers without resolving any of them, so no dependency is created until
   * get() runs.
   */
  public static IndexUseCaseImpl_Factory create(Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider) {
    return new IndexUseCaseImpl_Factory(quoteRepositoryProvider, symbolRepositoryProvider, networkStateHandlerProvider);
  }

  @Override
  public IndexUseCaseImpl get() {
    return newInstance(quoteRepositoryProvider.get(), symbolRepositoryProvider.get(), networkStateHandlerProvider.get());
  }

  /**
   * Skips the providers, letting callers that already hold the dependencies pass them straight to
   * the constructor.
   */
  public static IndexUseCaseImpl newInstance(QuoteRepository quoteRepository,
      SymbolRepository symbolRepository, NetworkStateHandler networkStateHandler) {
    return new IndexUseCaseImpl(quoteRepository, symbolRepository, networkStateHandler);
  }
}
