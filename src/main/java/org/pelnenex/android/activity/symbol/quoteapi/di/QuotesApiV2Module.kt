/*
 * Supplies Hilt's singleton graph with the Retrofit service for the v2 quotes API, built on an
 * injected Retrofit.Builder.
 */
package org.pelnenex.android.activity.symbol.quoteapi.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.quoteapi.service.QuotesApiServiceV2
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class QuotesApiV2Module {

    /**
     * The method has no scope annotation, so each injection builds a new Retrofit instance and
     * service.
     */
    @Provides
    fun provideQuotesApiServiceV2(
        builder: Retrofit.Builder
    ): QuotesApiServiceV2 {
        return builder
            .baseUrl("https://quotes-api.example/v2/")
            .build()
            .create(QuotesApiServiceV2::class.java)
    }
}
