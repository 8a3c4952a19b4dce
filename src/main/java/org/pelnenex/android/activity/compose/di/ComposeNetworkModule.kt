/*
 * Builds the Retrofit ComposeService for the singleton graph from an injected Retrofit.Builder.
 */
package org.pelnenex.android.activity.compose.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.ui.fragment.Compose.service.ComposeService
import retrofit2.Retrofit

/**
 * Dagger module for compose network dependencies
 */
@InstallIn(SingletonComponent::class)
@Module
class ComposeNetworkModule {

    @Provides
    fun provideComposeService(builder: Retrofit.Builder): ComposeService {
        // Sets the base URL on the injected builder, then builds a Retrofit instance and creates
        // the service proxy.
        return builder
            .baseUrl("https://api.pelnenex.com/api/3/")
            .build()
            .create(ComposeService::class.java)
    }
}
