/*
 * Implements the timing repository by passing each call unchanged to the injected Retrofit
 * service. Nothing is caught here, so nulls and thrown HTTP or network errors reach callers just
 * as the service produces them.
 */
package org.pelnenex.android.activity.market.repository

import javax.inject.Inject
import org.pelnenex.android.activity.market.model.ClosedDates
import org.pelnenex.android.activity.market.model.MarketTiming
import org.pelnenex.android.activity.market.service.MarketTimingService

class MarketTimingRepositoryImpl @Inject constructor(
    private val marketTimingService: MarketTimingService
) : MarketTimingRepository {

    override suspend fun getMarketHours(regions: String, timeZoneRegion: String): MarketTiming? {
        return marketTimingService.getMarketHours(regions, timeZoneRegion)
    }

    /**
     * The single region is sent as the service's regions query value.
     */
    override suspend fun getClosedMarketCalendar(region: String): Map<String, ClosedDates>? {
        return marketTimingService.getClosedMarketCalendar(region)
    }
}
