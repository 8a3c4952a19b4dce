/*
 * Dagger factory that supplies a SymbolPriceAlertsService. get() pulls a Retrofit.Builder from its
 * provider and passes it, with the stored module, to the module's provide method. The static
 * provide method does the same work without a factory instance. checkNotNullFromProvides turns a
 * null result from the module into an exception rather than handing null to the graph.
 */
package org.pelnenex.android.activity.pricealert.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.pricealert.service.SymbolPriceAlertsService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPriceAlertsNetworkModule_ProvideSymbolPriceAlertsServiceFactory implements Factory<SymbolPriceAlertsService> {
    /**
     * No service is cached here, so every get() requests a builder and asks the module again.
     */
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private GetPriceAlertsNetworkModule module;

    public GetPriceAlertsNetworkModule_ProvideSymbolPriceAlertsServiceFactory(GetPriceAlertsNetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    public static GetPriceAlertsNetworkModule_ProvideSymbolPriceAlertsServiceFactory create(GetPriceAlertsNetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        return new GetPriceAlertsNetworkModule_ProvideSymbolPriceAlertsServiceFactory(module, retrofitBuilderProvider);
    }

    @Override
    public SymbolPriceAlertsService get() {
        return provideSymbolPriceAlertsService(module, retrofitBuilderProvider.get());
    }

    public static SymbolPriceAlertsService provideSymbolPriceAlertsService(GetPriceAlertsNetworkModule instance, Retrofit.Builder retrofitBuilder) {
        return Preconditions.checkNotNullFromProvides(instance.provideSymbolPriceAlertsService(retrofitBuilder));
    }
}
