/*
 * Provides the market timing Retrofit service, built from an injected Retrofit.Builder with the
 * timing base URL applied.
 */
package org.pelnenex.android.activity.market.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.market.model.MARKET_TIMING_BASE_URL
import org.pelnenex.android.activity.market.service.MarketTimingService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class MarketNetworkModule {
    /**
     * Unscoped, so each injection builds a new Retrofit instance and service.
     */
    @Provides
    fun provideMarketTimingService(retrofitBuilder: Retrofit.Builder): MarketTimingService =
        retrofitBuilder
            .baseUrl(MARKET_TIMING_BASE_URL)
            .build()
            .create(MarketTimingService::class.java)

}
