/*
 * Supplies the Top Changers API service for injection: get() takes a Retrofit.Builder from its
 * provider and passes it, with the held module, to the static provide method. That method calls
 * the module's own provide method and fails fast through checkNotNullFromProvides if the result is
 * null.
 */
package org.pelnenex.android.activity.topchangers.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.topchangers.service.TopChangersApiService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopChangersNetworkModule_ProvideTopChangersApiServiceFactory implements Factory<TopChangersApiService> {
    private TopChangersNetworkModule module;

    private Provider<Retrofit.Builder> retrofitBuilderProvider;

    @Override
    public TopChangersApiService get() {
        // The builder is requested on each get() call and nothing is cached here, so each call
        // runs the module's provide method again.
        return provideTopChangersApiService(module, retrofitBuilderProvider.get());
    }

    public static TopChangersApiService provideTopChangersApiService(TopChangersNetworkModule topChangersNetworkModule, Retrofit.Builder retrofitBuilder) {
        return Preconditions.checkNotNullFromProvides(topChangersNetworkModule.provideTopChangersApiService(retrofitBuilder));
    }
}
