/*
 * Contract for fetching market hours by region and time zone, and a closed-date calendar keyed by
 * string; either may return null.
 */
package org.pelnenex.android.activity.market.repository

import org.pelnenex.android.activity.market.model.ClosedDates
import org.pelnenex.android.activity.market.model.MarketTiming

interface MarketTimingRepository {
    suspend fun getMarketHours(regions: String, timeZoneRegion: String): MarketTiming?
    suspend fun getClosedMarketCalendar(region: String): Map<String, ClosedDates>?
}
