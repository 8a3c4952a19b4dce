/*
 * Provides the Retrofit-generated SymbolFeedService, configured from the injected Retrofit.Builder
 * with the feed API's base URL.
 */
package org.pelnenex.android.activity.symbol.feed.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.feed.service.SymbolFeedService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class SymbolFeedNetworkModule {

    @Provides
    fun provideSymbolFeedService(
        builder: Retrofit.Builder
    ): SymbolFeedService {
        // The provider is unscoped, so every injection point builds a new Retrofit instance and a
        // new service.
        return builder
            .baseUrl("https://api.feed.example/api/2/")
            .build()
            .create(SymbolFeedService::class.java)
    }
}
