/*
 * Dagger factory for RankingsAPIServiceV2. get() asks its provider for a Retrofit.Builder and
 * passes it, with the stored module, to the module's provideRankingsService. The static
 * provideService is the entry point that generated code can call directly.
 * checkNotNullFromProvides rejects a null service with an exception.
 */
package org.pelnenex.android.activity.ranking.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.ranking.service.RankingsAPIServiceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingsNetworkModule_ProvideRankingAPIServiceFactory implements Factory<RankingsAPIServiceV2> {
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    /**
     * The module instance is held so that its non-static provide method can be called on each
     * get().
     */
    private RankingsNetworkModule module;

    public RankingsNetworkModule_ProvideRankingAPIServiceFactory(RankingsNetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public RankingsAPIServiceV2 get() {
        return provideService(module, retrofitBuilderProvider.get());
    }

    public static RankingsAPIServiceV2 provideService(RankingsNetworkModule instance, Retrofit.Builder retrofitBuilder) {
        return Preconditions.checkNotNullFromProvides(instance.provideRankingsService(retrofitBuilder));
    }
}
