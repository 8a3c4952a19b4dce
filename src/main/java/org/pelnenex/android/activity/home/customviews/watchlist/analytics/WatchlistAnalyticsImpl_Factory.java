/*
 * Builds WatchlistAnalyticsImpl objects from two providers, one for AnalyticsManager and one for
 * WatchlistRepository. A caller either uses create to wrap both providers and then calls get for
 * each instance, or calls newInstance directly with dependencies it already holds.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.analytics;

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
public final class WatchlistAnalyticsImpl_Factory implements Factory<WatchlistAnalyticsImpl> {
  private Provider<AnalyticsManager> managerProvider;

  private Provider<WatchlistRepository> repositoryProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory creates no
   * AnalyticsManager or WatchlistRepository.
   */
  public WatchlistAnalyticsImpl_Factory(Provider<AnalyticsManager> managerProvider,
      Provider<WatchlistRepository> repositoryProvider) {
    this.managerProvider = managerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static WatchlistAnalyticsImpl_Factory create(Provider<AnalyticsManager> managerProvider,
      Provider<WatchlistRepository> repositoryProvider) {
    return new WatchlistAnalyticsImpl_Factory(managerProvider, repositoryProvider);
  }

  /**
   * Resolves the manager and then the repository on every call, so each get returns a new
   * WatchlistAnalyticsImpl.
   */
  @Override
  public WatchlistAnalyticsImpl get() {
    return newInstance(managerProvider.get(), repositoryProvider.get());
  }

  public static WatchlistAnalyticsImpl newInstance(AnalyticsManager manager,
      WatchlistRepository repository) {
    return new WatchlistAnalyticsImpl(manager, repository);
  }
}
