/*
 * Builds the Retrofit service for market hours calls from a Retrofit.Builder taken from the graph.
 */
package org.pelnenex.android.activity.markethours.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.markethours.service.MarketHoursService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class MarketHoursNetworkModule {

    /**
     * Unscoped, so each injection runs this again; Retrofit requires the trailing slash on the
     * base URL.
     */
    @Provides
    @Suppress("unused")
    fun provideMarketHoursService(builder: Retrofit.Builder): MarketHoursService =
        builder
            .baseUrl("https://api.market-feed.example/api/2/")
            .build()
            .create(MarketHoursService::class.java)
}
