/*
 * Builds MultiPriceDialogUseCaseImpl objects from three providers: a network-state handler, a
 * price utility and a quote repository. The constructor and create() store the providers. get()
 * resolves them in that order and hands them to newInstance(), which calls the use-case
 * constructor.
 */
package org.pelnenex.android.activity.symbol.feed.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class MultiPriceDialogUseCaseImpl_Factory implements Factory<MultiPriceDialogUseCaseImpl> {
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<PriceUtil> priceUtilProvider;

  private Provider<QuoteRepository> quoteRepositoryProvider;

  // Stores providers without resolving them, so no dependency is built until get() runs.
  public MultiPriceDialogUseCaseImpl_Factory(Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<PriceUtil> priceUtilProvider, Provider<QuoteRepository> quoteRepositoryProvider) {
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.priceUtilProvider = priceUtilProvider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
  }

  // Returns a new use case per call. If the network-state handler provider throws, the price and
  // quote providers are never asked.
  @Override
  public MultiPriceDialogUseCaseImpl get() {
    return newInstance(networkStateHandlerProvider.get(), priceUtilProvider.get(), quoteRepositoryProvider.get());
  }

  // Static equivalent of the public constructor.
  public static MultiPriceDialogUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> networkStateHandlerProvider, Provider<PriceUtil> priceUtilProvider,
      Provider<QuoteRepository> quoteRepositoryProvider) {
    return new MultiPriceDialogUseCaseImpl_Factory(networkStateHandlerProvider, priceUtilProvider, quoteRepositoryProvider);
  }

  // Direct construction from resolved instances, in the same order as the constructor.
  public static MultiPriceDialogUseCaseImpl newInstance(NetworkStateHandler networkStateHandler,
      PriceUtil priceUtil, QuoteRepository quoteRepository) {
    return new MultiPriceDialogUseCaseImpl(networkStateHandler, priceUtil, quoteRepository);
  }
}
