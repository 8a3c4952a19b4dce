/*
 * Supplies SymbolChartService to the app-wide Hilt graph by building a Retrofit client from the
 * injected builder with a fixed base URL.
 */
package org.pelnenex.android.activity.symbol.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.feed.service.SymbolChartService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class SymbolChartNetworkModule {

    @Provides
    fun provideSymbolChartService(builder: Retrofit.Builder): SymbolChartService {
        // With no scope annotation, each injection builds a new Retrofit instance and service.
        return builder
            .baseUrl("https://quotes.example/")
            .build().create(SymbolChartService::class.java)
    }
}
