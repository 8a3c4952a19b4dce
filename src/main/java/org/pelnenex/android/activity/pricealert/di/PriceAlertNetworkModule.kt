/*
 * Creates the Retrofit-backed PriceAlertService from the Retrofit.Builder tagged with the
 * PriceAlertsRetrofitBuilder qualifier, so every call uses whatever settings that builder already
 * carries.
 */
package org.pelnenex.android.activity.pricealert.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.pricealert.service.PriceAlertService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class PriceAlertNetworkModule {

    @Provides
    fun providePriceAlertService(
        @PriceAlertsRetrofitBuilder builder: Retrofit.Builder
    ): PriceAlertService {
        // Retrofit rejects a base URL without a trailing slash. Relative paths in the service's
        // annotations resolve under this /api/ prefix.
        return builder
            .baseUrl("https://alerts-api.example/api/")
            .build()
            .create(PriceAlertService::class.java)
    }

}
