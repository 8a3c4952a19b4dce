/*
 * Creates the advanced-search Retrofit service from an injected Retrofit.Builder, fixing its base
 * URL so that the service's relative endpoint paths resolve under it.
 */
package org.pelnenex.android.activity.advancedsearch.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.advancedsearch.service.AdvancedSearchService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class AdvancedSearchNetworkModule {

    @Provides
    fun provideAdvancedSearchService(builder: Retrofit.Builder): AdvancedSearchService {
        // Retrofit rejects a base URL that lacks a trailing slash, so keep the final slash when
        // editing it.
        return builder.baseUrl(
            "https://api.tickerfeed.example/api/2/"
        )
            .build()
            .create(AdvancedSearchService::class.java)
    }
}
