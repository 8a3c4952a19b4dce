/*
 * Supplies SymbolFundamentalsService to the app-wide Hilt graph, building a Retrofit client from
 * the injected builder in the same way as the chart service.
 */
package org.pelnenex.android.activity.symbol.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.fundamentals.service.SymbolFundamentalsService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class SymbolFundamentalsNetworkModule {

    @Provides
    fun provideSymbolFundamentalsService(builder: Retrofit.Builder): SymbolFundamentalsService {
        // Uses the same base URL as the chart service, so relative paths in
        // SymbolFundamentalsService resolve against that host.
        return builder
            .baseUrl("https://quotes.example/")
            .build().create(SymbolFundamentalsService::class.java)
    }
}
