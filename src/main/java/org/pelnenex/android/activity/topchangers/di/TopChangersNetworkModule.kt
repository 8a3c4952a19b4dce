/*
 * Supplies the Retrofit service for the top changers endpoints by taking the injected
 * Retrofit.Builder and building a client with this module's fixed base URL.
 */
package org.pelnenex.android.activity.topchangers.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.topchangers.service.TopChangersApiService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class TopChangersNetworkModule {

    @Provides
    fun provideTopChangersApiService(builder: Retrofit.Builder): TopChangersApiService {
        // Relative paths declared on TopChangersApiService resolve against this base URL.
        val diff = builder.baseUrl("https://api.tradefeed.example/api/2/")
            .build()
        return diff.create(TopChangersApiService::class.java)
    }
}
