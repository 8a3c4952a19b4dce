package org.pelnenex.android.activity.poll.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import org.pelnenex.android.activity.poll.service.PollService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(ViewModelComponent::class)
class PollNetworkModule {

    /**
     * Scoped to the ViewModel, so each ViewModel gets one PollService reused by everything it
     * injects. Retrofit requires the base URL to end with "/".
     */
    @Provides
    @ViewModelScoped
    fun createPollService(builder: Retrofit.Builder, gson: Gson): PollService {
            return builder
            .baseUrl( "https://api.social-feed.example/api/2/" )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(PollService::class.java)
    }

}
