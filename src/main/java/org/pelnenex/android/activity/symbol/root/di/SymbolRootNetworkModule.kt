/*
 * Provides SymbolService by giving the injected Retrofit.Builder a fixed base URL and letting
 * Retrofit generate the interface.
 */
package org.pelnenex.android.activity.symbol.root.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.market.service.SymbolService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class SymbolRootNetworkModule {
    /**
     * There is no scope annotation, so Hilt runs this method on each request and builds a new
     * Retrofit every time.
     */
    @Provides
    fun provideSymbolService(retrofitBuilder: Retrofit.Builder): SymbolService {
        return retrofitBuilder.baseUrl("https://api.tickerfeed.example/api/2/")
            .build()
            .create(SymbolService::class.java)
    }
}
