/*
 * Dagger factory that builds WatchlistTrendingUseCaseImpl from an AdManager provider, either
 * through get or through newInstance with an AdManager that already exists.
 */
package org.pelnenex.android.activity.watchlisttrending.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.feed.usecase.AdManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchlistTrendingUseCaseImpl_Factory implements Factory<WatchlistTrendingUseCaseImpl> {
    private Provider adManagerProvider;

    public WatchlistTrendingUseCaseImpl_Factory(Provider adManagerProvider) {
        this.adManagerProvider = adManagerProvider;
    }

    /**
     * Same as calling the constructor; kept as a static entry point alongside newInstance.
     */
    public static WatchlistTrendingUseCaseImpl_Factory create(Provider adManagerProvider) {
        return new WatchlistTrendingUseCaseImpl_Factory(adManagerProvider);
    }

    public static WatchlistTrendingUseCaseImpl newInstance(AdManager adManager) {
        return new WatchlistTrendingUseCaseImpl(adManager);
    }

    @Override // javax.inject.Provider
    public WatchlistTrendingUseCaseImpl get() {
        // Each call asks the provider for an AdManager and builds a new use case around it.
        return newInstance((AdManager) this.adManagerProvider.get());
    }
}
