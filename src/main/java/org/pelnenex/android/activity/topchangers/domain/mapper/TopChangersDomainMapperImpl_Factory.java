/*
 * Dagger factory that builds the Top Changers domain mapper from a watchlist repository and a
 * SymbolUtilsV2 instance. create() wraps the two providers in a factory, and get() resolves both
 * of them at call time. It then hands the results to newInstance, which is the only place that
 * calls the mapper's constructor.
 */
package org.pelnenex.android.activity.topchangers.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopChangersDomainMapperImpl_Factory implements Factory<TopChangersDomainMapperImpl> {
    private Provider<WatchlistRepository> repositoryProvider;

    private Provider<SymbolUtilsV2> symbolUtilsProvider;

    public TopChangersDomainMapperImpl_Factory(Provider<WatchlistRepository> repositoryProvider, Provider<SymbolUtilsV2> symbolUtilsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.symbolUtilsProvider = symbolUtilsProvider;
    }

    @Override
    public TopChangersDomainMapperImpl get() {
        // Both providers are queried on each call and the result is not stored, so repeated calls
        // return separate mapper objects.
        return newInstance(repositoryProvider.get(), symbolUtilsProvider.get());
    }

    public static TopChangersDomainMapperImpl_Factory create(
            Provider<WatchlistRepository> repositoryProvider,
            Provider<SymbolUtilsV2> symbolUtilsProvider) {
        return new TopChangersDomainMapperImpl_Factory(repositoryProvider, symbolUtilsProvider);
    }

    public static TopChangersDomainMapperImpl newInstance(WatchlistRepository watchlistRepository, SymbolUtilsV2 symbolUtilsV2) {
        return new TopChangersDomainMapperImpl(watchlistRepository, symbolUtilsV2);
    }
}
