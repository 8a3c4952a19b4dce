/*
 * Builds the Retrofit service for the sentiment API's version-two endpoints from a
 * Retrofit.Builder provided elsewhere in the graph.
 */
package org.pelnenex.android.activity.symbol.sentiment.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.sentiment.service.SentimentApiServiceV2
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class SentimentNetworkModule {

    /**
     * Unscoped, so each injection builds a new Retrofit instance and service, and the base URL
     * ends in a slash as Retrofit requires.
     */
    @Provides
    fun provideSentimentApiService(builder: Retrofit.Builder): SentimentApiServiceV2
        = builder.baseUrl("https://api-gateway.example/sentiment-api/v2/")
        .build().create(SentimentApiServiceV2::class.java)
}
