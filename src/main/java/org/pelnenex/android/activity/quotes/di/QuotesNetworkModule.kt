/*
 * Creates the QuotesService for each ViewModel scope by taking an injected Retrofit.Builder,
 * pointing it at a fixed base URL, building it and creating the service implementation.
 */
package org.pelnenex.android.activity.quotes.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.network.interfaces.QuotesService
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
class QuotesNetworkModule {
    @Provides
    fun provideQuotesService(
        retrofitBuilder: Retrofit.Builder
    ): QuotesService = retrofitBuilder
        .baseUrl("https://quotes.example/")
        .build()
        .create(QuotesService::class.java)
}
