/*
 * Supplies the Retrofit service for the v2 earnings calendar API by setting a fixed base URL on
 * the injected builder and creating the interface proxy.
 */
package org.pelnenex.android.activity.earningscalendar.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarServiceV2
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class EarningsCalendarNetworkModule {
    /**
     * Unscoped, so each injection builds a new Retrofit instance.
     */
    @Provides
    fun provideEarningsCalendarApiServiceV2(builder: Retrofit.Builder): EarningsCalendarServiceV2 =
        builder
            .baseUrl(
                "https://api.earnings.example/",
            ).build()
            .create(EarningsCalendarServiceV2::class.java)
}
