/*
 * Creates the Retrofit services for earnings-call data and transcripts from an injected
 * Retrofit.Builder, both pointed at the same API base address.
 */
package org.pelnenex.android.activity.earningscall.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.earningscall.service.EarningsCallService
import org.pelnenex.android.activity.earningscall.service.EarningsCallTranscriptService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class EarningsCallNetworkModule {

    /**
     * Unscoped, so each injection builds a new Retrofit instance and service.
     */
    @Provides
    fun provideEarningsCallService(retrofitBuilder: Retrofit.Builder): EarningsCallService =
        retrofitBuilder.baseUrl("https://api.market-feed.example/api/2/").build().create(EarningsCallService::class.java)

    @Provides
    fun provideEarningsCallTranscriptService(retrofitBuilder: Retrofit.Builder): EarningsCallTranscriptService =
        retrofitBuilder.baseUrl("https://api.market-feed.example/api/2/").build()
            .create(EarningsCallTranscriptService::class.java)
}
