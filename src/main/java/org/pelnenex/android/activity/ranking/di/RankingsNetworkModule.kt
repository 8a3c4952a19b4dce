/*
 * Builds the TrendingServiceV2 Retrofit client from the injected Retrofit.Builder with a fixed
 * base URL.
 */
package org.pelnenex.android.activity.ranking.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.market.service.TrendingServiceV2
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class RankingsNetworkModule {

    /**
     * Without a scope annotation, every injection runs build() again and returns a fresh service.
     * The base URL ends with a slash, as Retrofit requires.
     */
    @Provides
    fun provideTrendingServiceV2(builder: Retrofit.Builder): TrendingServiceV2 =
        builder.baseUrl("https://api.social-market.example/api/2/").build().create(TrendingServiceV2::class.java)
}
