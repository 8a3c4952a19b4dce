package org.pelnenex.android.activity.linkshort.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.linkshort.service.LinkShorteningApiService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class LinkShortNetworkModule {

    /**
     * Provides LinkShorteningApiService built from the given Retrofit builder
     * with the link shortener's own base URL
     */
    @Provides
    fun provideLinkShorteningApiService(
        baseRetrofitBuilder: Retrofit.Builder
    ): LinkShorteningApiService {

        // Retrofit requires this base URL to end with a slash, and relative paths such as
        // click/{id} resolve against it.
        return baseRetrofitBuilder
            .baseUrl("https://shortlinks.example/v1/")
            .build()
            .create(LinkShorteningApiService::class.java)
    }
}
