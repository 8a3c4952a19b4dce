/*
 * Builds the SearchService by taking the Retrofit.Builder from the graph, setting the search base
 * URL and letting Retrofit generate the interface implementation.
 */
package org.pelnenex.android.activity.search.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.search.service.SearchService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class SearchNetworkModule {

    @Provides
    fun provideSearchService(builder: Retrofit.Builder): SearchService {
        val retrofit = builder
            .baseUrl(BASE_URL)
            .build()
        return retrofit.create(SearchService::class.java)
    }

    companion object {
        /**
         * Retrofit rejects a base URL that does not end in a slash.
         */
        private const val BASE_URL = "https://api.pelnenex.com/api/2/"
    }
}
