/*
 * Builds TrendingPostUseCaseImpl objects from three providers: an accounts repository, a
 * network-state handler and the symbol feed repository. The constructor and create() store the
 * providers. get() resolves them in that order and passes the results to newInstance(), which
 * calls the use-case constructor.
 */
package org.pelnenex.android.activity.symbol.feed.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.feed.repository.SymbolFeedRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class TrendingPostUseCaseImpl_Factory implements Factory<TrendingPostUseCaseImpl> {
  private Provider<AccountsRepositoryV2> accountsRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  // Uses the same SymbolFeedRepository type as SymbolFeedUseCaseImpl and
  // SymbolFeedsMessageUseCaseV2Impl. Whether they all receive the same instance depends on how the
  // provider is scoped.
  private Provider<SymbolFeedRepository> symbolFeedRepositoryProvider;

  // Stores the providers without resolving them.
  public TrendingPostUseCaseImpl_Factory(Provider<AccountsRepositoryV2> accountsRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SymbolFeedRepository> symbolFeedRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.symbolFeedRepositoryProvider = symbolFeedRepositoryProvider;
  }

  public static TrendingPostUseCaseImpl_Factory create(
      Provider<AccountsRepositoryV2> accountsRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SymbolFeedRepository> symbolFeedRepositoryProvider) {
    return new TrendingPostUseCaseImpl_Factory(accountsRepositoryProvider, networkStateHandlerProvider, symbolFeedRepositoryProvider);
  }

  // Returns a new use case on every call. The accounts repository provider is asked first, and an
  // exception there prevents the other two lookups.
  @Override
  public TrendingPostUseCaseImpl get() {
    return newInstance(accountsRepositoryProvider.get(), networkStateHandlerProvider.get(), symbolFeedRepositoryProvider.get());
  }

  // Direct path for callers that already hold the three instances.
  public static TrendingPostUseCaseImpl newInstance(AccountsRepositoryV2 accountsRepositoryV2,
      NetworkStateHandler networkStateHandler, SymbolFeedRepository symbolFeedRepository) {
    return new TrendingPostUseCaseImpl(accountsRepositoryV2, networkStateHandler, symbolFeedRepository);
  }
}
