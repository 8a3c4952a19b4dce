/*
 * Builds the EarningsService app-wide from the injected Retrofit.Builder by setting the gateway
 * base URL, building it and creating the service interface.
 */
package org.pelnenex.android.activity.symbol.earnings.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.earnings.service.EarningsService
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
class EarningsNetworkModule {

    /**
     * The method has no scope annotation, so Dagger runs it again for each request and builds a
     * new Retrofit instance every time.
     */
    @Provides
    fun provideEarningsService(builder: Retrofit.Builder): EarningsService {
        return builder
            .baseUrl("https://api-gateway.example/")
            .build()
            .create(EarningsService::class.java)
    }
}
