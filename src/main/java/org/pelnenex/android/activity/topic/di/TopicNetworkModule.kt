/*
 * Hilt module that finishes the injected Retrofit.Builder with the feed API base URL and creates
 * TopicService from it.
 */
package org.pelnenex.android.activity.topic.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import org.pelnenex.android.activity.topic.service.TopicService

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class TopicNetworkModule {

    @Provides
    fun provideTopicService(
        builder: Retrofit.Builder
    ): TopicService {
        // Retrofit needs the trailing slash on the base URL for relative endpoint paths to
        // resolve.
        val retrofit = builder
            .baseUrl("https://api.feedhub.example/api/2/")
            .build()

        return retrofit.create(TopicService::class.java)
    }
}
