/*
 * Supplies PriceAlertTokenService using the same qualified Retrofit.Builder and base URL as
 * PriceAlertNetworkModule, so token calls and alert calls go to the same API root.
 */
package org.pelnenex.android.activity.pricealert.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.pricealert.service.PriceAlertTokenService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class PriceAlertsTokenNetworkModule {

    @Provides
    fun providePriceAlertTokenService(
        @PriceAlertsRetrofitBuilder builder: Retrofit.Builder
    ): PriceAlertTokenService {
        // create returns a dynamic proxy whose methods issue the requests described by the service
        // interface's Retrofit annotations.
        return builder
            .baseUrl("https://alerts-api.example/api/")
            .build()
            .create(PriceAlertTokenService::class.java)
    }
}
