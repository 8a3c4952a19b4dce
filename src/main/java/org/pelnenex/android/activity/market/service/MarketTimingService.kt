/*
 * Retrofit endpoints for market hours and the closed-market calendar.
 */
package org.pelnenex.android.activity.market.service

import org.pelnenex.android.activity.market.model.ClosedDates
import org.pelnenex.android.activity.market.model.MarketTiming
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The closed-calendar response is parsed into a map keyed by string. The repository's single
 * region fills its regions query.
 */
interface MarketTimingService {

    /**
     * Both arguments are sent as plain string query values, regions and time_zone_region.
     */
    @GET("market_hours/for_predictions")
    suspend fun getMarketHours(
        @Query("regions") regions: String,
        @Query("time_zone_region") timeZoneRegion: String
    ): MarketTiming?

    @GET("market_hours/closed_calendar")
    suspend fun getClosedMarketCalendar(@Query("regions") regions: String): Map<String, ClosedDates>?
}
