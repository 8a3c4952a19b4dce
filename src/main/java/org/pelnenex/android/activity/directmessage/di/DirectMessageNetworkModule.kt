/*
 * Creates the direct-message Retrofit service by setting a versioned base URL on an injected
 * Retrofit.Builder, then generating the service interface from it.
 */
package org.pelnenex.android.activity.directmessage.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.directmessage.service.DirectMessageService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class DirectMessageNetworkModule {

    @Provides
    fun provideDirectMessageService(builder: Retrofit.Builder): DirectMessageService =
        builder.baseUrl("https://api.service.example/api/2/").build()
            .create(DirectMessageService::class.java)
}
