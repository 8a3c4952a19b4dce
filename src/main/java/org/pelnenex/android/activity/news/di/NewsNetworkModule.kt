/*
 * Provides the two Retrofit news API interfaces. Each provider takes the injected
 * Retrofit.Builder, sets the same news base URL, builds a Retrofit instance and creates the
 * service from it.
 */
package org.pelnenex.android.activity.news.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.news.service.NewsApiService
import org.pelnenex.android.activity.news.service.NewsApiServiceV2
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NewsNetworkModule {

    @Provides
    fun provideNewsApiService(builder: Retrofit.Builder): NewsApiService {
        // Retrofit resolves relative endpoint paths against this base URL and needs it to end with
        // a slash.
        return builder
            .baseUrl("https://api.newsportal.example/news/")
            .build()
            .create(NewsApiService::class.java)
    }

    @Provides
    fun provideNewsApiServiceV2(builder: Retrofit.Builder): NewsApiServiceV2 {
        return builder
            .baseUrl("https://api.newsportal.example/news/")
            .build()
            .create(NewsApiServiceV2::class.java)
    }
}
