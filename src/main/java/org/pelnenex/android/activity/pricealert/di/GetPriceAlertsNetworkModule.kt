/*
 * Hilt module in the singleton component that turns the injected Retrofit builder into a
 * SymbolPriceAlertsService pointed at the alerts API base URL.
 */
package org.pelnenex.android.activity.pricealert.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.pricealert.service.SymbolPriceAlertsService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class GetPriceAlertsNetworkModule() {
    /**
     * Unscoped, so each injection point gets a newly built Retrofit instance and service.
     */
    @Provides
    fun provideSymbolPriceAlertsService(
        builder: Retrofit.Builder,
    ): SymbolPriceAlertsService =
        builder
            .baseUrl("https://alerts-api.example/api/")
            .build()
            .create(SymbolPriceAlertsService::class.java)
}
