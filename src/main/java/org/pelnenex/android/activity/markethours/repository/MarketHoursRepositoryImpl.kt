/*
 * Fulfils the repository contract by passing each call straight to the injected Retrofit service,
 * adding no caching, mapping or error handling.
 */
package org.pelnenex.android.activity.markethours.repository

import org.pelnenex.android.activity.markethours.model.MarketHoursResponse
import org.pelnenex.android.activity.markethours.service.MarketHoursService
import javax.inject.Inject

class MarketHoursRepositoryImpl @Inject constructor(private val marketHoursService: MarketHoursService) : MarketHoursRepository {

    override suspend fun getMarketHours(): MarketHoursResponse? {
        return marketHoursService.getMarketHours()
    }

}
