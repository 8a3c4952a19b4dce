package org.pelnenex.android.activity.poll.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.pelnenex.android.activity.poll.service.PollService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class PollNetworkModule {

    /**
     * A singleton (PollModule's repository is bound in SingletonComponent), so one PollService is
     * reused by everything that injects it. Retrofit requires the base URL to end with "/".
     */
    @Provides
    @Singleton
    fun createPollService(builder: Retrofit.Builder, gson: Gson): PollService {
            return builder
            .baseUrl( "https://api.social-feed.example/api/2/" )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(PollService::class.java)
    }

}
