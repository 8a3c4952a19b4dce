/*
 * Creates the Retrofit service for the stream endpoints, with a Gson that has a custom
 * deserializer for Message. The two providers are linked by the communityGson qualifier, so the
 * service's JSON converter gets this Gson rather than any other Gson bound in the graph.
 */
package org.pelnenex.android.activity.streams

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.threadedmessage.MessageDeserializer
import javax.inject.Named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class CommunityNetworkModule {

    /**
     * Neither provider has a scope annotation, so Dagger runs it again for each injection and
     * produces a new Gson and a new service each time.
     */
    @Provides
    fun provideStreamsApiService(
        builder: Retrofit.Builder,
        @Named("communityGson") gson: Gson
    ): StreamsInterfaceV2ApiService {
        return builder
            .baseUrl("https://api.market-social.example/api/2/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(StreamsInterfaceV2ApiService::class.java)
    }

    @Provides
    @Named("communityGson")
    fun provideGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Message::class.java, MessageDeserializer())
            .create()
    }
}
