/*
 * Retrofit interface: a GET on the relative path expanded_market_hours, returning a nullable
 * response.
 */
package org.pelnenex.android.activity.markethours.service

import org.pelnenex.android.activity.markethours.model.MarketHoursResponse
import retrofit2.http.GET

interface MarketHoursService {
    @GET("expanded_market_hours")
    suspend fun getMarketHours() : MarketHoursResponse?
}
