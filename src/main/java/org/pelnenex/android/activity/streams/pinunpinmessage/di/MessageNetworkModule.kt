/*
 * Supplies the Retrofit service for message calls by setting a fixed base URL on the injected
 * Retrofit.Builder and creating MessageInterface from the built Retrofit.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.network.interfaces.MessageInterface
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class MessageNetworkModule {

    /**
     * Unscoped, so each injection builds a fresh Retrofit and service.
     */
    @Provides
    fun provideMessageApiService(
        builder: Retrofit.Builder,
    ): MessageInterface {
        val retrofit = builder
            .baseUrl("https://api.market-chatter.example/api/2/")
            .build()

        return retrofit.create(MessageInterface::class.java)
    }
}
