/*
 * Builds the V2 community stream service. A Retrofit builder taken from the graph gets a fixed
 * base URL and a Gson converter. That converter's Gson sends MessageDTOV2 through a custom
 * deserializer. The @Named qualifier makes sure the service is built with this Gson and not any
 * unqualified Gson binding.
 */
package org.pelnenex.android.activity.streams.community.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.streams.community.service.StreamServiceInterfaceV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.threadedmessage.MessageDeserializerV2
import javax.inject.Named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class CommunityNetworkModule {

    /**
     * The base URL ends with a slash, which Retrofit requires so that relative endpoint paths
     * resolve under it. This provider has no scope, so each injection builds a new service.
     */
    @Provides
    fun provideStreamService(
        builder: Retrofit.Builder,
        @Named("communityV2Gson") gson: Gson
    ): StreamServiceInterfaceV2 =
        builder.baseUrl("https://api.tradefeed.example/api/2/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(StreamServiceInterfaceV2::class.java)

    /**
     * Only MessageDTOV2 goes through MessageDeserializerV2, and every other type uses Gson's
     * default reflective mapping.
     */
    @Provides
    @Named("communityV2Gson")
    fun provideGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(MessageDTOV2::class.java, MessageDeserializerV2())
            .create()
}
