/*
 * Provides the news Retrofit service to the ViewModel component. It takes the app-supplied
 * Retrofit.Builder, sets the news base path on it and creates the SymbolNewsService proxy.
 */
package org.pelnenex.android.activity.symbol.root.news.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.symbol.root.news.service.SymbolNewsService
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
class SymbolNewsNetworkModule {

    @Provides
    fun provideSymbolNewsService(builder: Retrofit.Builder): SymbolNewsService =
        builder.baseUrl("https://api-gw.example/news/").build().create(SymbolNewsService::class.java)
}
