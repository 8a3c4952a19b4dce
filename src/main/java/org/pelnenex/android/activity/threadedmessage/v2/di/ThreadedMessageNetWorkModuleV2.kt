/*
 * Supplies the threading stream Retrofit service from the injected Retrofit.Builder and Gson, with
 * a fixed base URL and a Gson converter.
 */
package org.pelnenex.android.activity.threadedmessage.v2.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.threadedmessage.v2.service.ThreadingStreamServiceInterface
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class ThreadedMessageNetWorkModuleV2 {

    /**
     * Unscoped, so each injection builds a new service.
     */
    @Provides
    fun provideThreadingStreamService(builder: Retrofit.Builder, gson: Gson): ThreadingStreamServiceInterface {
        // Relative paths in the service interface resolve against this base URL, which ends in a
        // slash as Retrofit requires.
        return builder.baseUrl("https://api.social-feed.example/api/2/").addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(ThreadingStreamServiceInterface::class.java)
    }
}
