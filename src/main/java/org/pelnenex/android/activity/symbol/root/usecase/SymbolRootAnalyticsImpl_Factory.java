/*
 * Supplies SymbolRootAnalyticsImpl objects built from an AnalyticsManager and a
 * WatchlistRepository, each taken from its provider when get() is called; no instance is retained,
 * so each call constructs a new one.
 */
package org.pelnenex.android.activity.symbol.root.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SymbolRootAnalyticsImpl_Factory implements Factory<SymbolRootAnalyticsImpl> {
  private final Provider<AnalyticsManager> managerProvider;

  private final Provider<WatchlistRepository> repositoryProvider;

  public SymbolRootAnalyticsImpl_Factory(Provider<AnalyticsManager> managerProvider,
      Provider<WatchlistRepository> repositoryProvider) {
    this.managerProvider = managerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SymbolRootAnalyticsImpl get() {
    // The manager is resolved before the repository because arguments are evaluated left to right.
    return newInstance(managerProvider.get(), repositoryProvider.get());
  }

  // Direct construction path for callers that already hold both dependencies, with arguments in
  // constructor order.
  public static SymbolRootAnalyticsImpl newInstance(AnalyticsManager manager,
      WatchlistRepository repository) {
    return new SymbolRootAnalyticsImpl(manager, repository);
  }
}
