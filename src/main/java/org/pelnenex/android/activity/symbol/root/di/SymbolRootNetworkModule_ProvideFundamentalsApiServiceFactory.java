/*
 * Yields the SymbolService that SymbolRootNetworkModule builds: get() takes a Retrofit.Builder
 * from builderProvider and passes it, with the module, to the static provider method.
 * Preconditions.checkNotNullFromProvides throws if the module returns null, so get() never returns
 * null.
 */
package org.pelnenex.android.activity.symbol.root.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.market.service.SymbolService;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SymbolRootNetworkModule_ProvideFundamentalsApiServiceFactory implements Factory<SymbolService> {
    /**
     * Module whose provideSymbolService does the actual building; the factory only forwards to it.
     */
    private SymbolRootNetworkModule module;
    private Provider builderProvider;

    /**
     * The method name says fundamentals, but it calls provideSymbolService; the result passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static SymbolService provideFundamentalsApiService(SymbolRootNetworkModule symbolRootNetworkModule, Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(symbolRootNetworkModule.provideSymbolService(builder));
    }

    @Override
    public SymbolService get() {
        // The builder is fetched from the provider on every call, so each get() asks the module
        // for a service anew.
        return provideFundamentalsApiService(this.module, (Retrofit.Builder) this.builderProvider.get());
    }
}
