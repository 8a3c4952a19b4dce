/*
 * Passes the ticker straight to the alerts service with no caching or mapping, so the response,
 * null included, and any thrown error reach the caller unchanged.
 */
package org.pelnenex.android.activity.pricealert.repository

import javax.inject.Inject
import org.pelnenex.android.activity.pricealert.model.GetAlertsResponse
import org.pelnenex.android.activity.pricealert.service.PriceAlertService

class SymbolPriceAlertsRepositoryImpl @Inject constructor(
        private val priceAlertService: PriceAlertService): SymbolPriceAlertsRepository {

    override suspend fun getAlertsByTicker(ticker: String?): GetAlertsResponse? {
        return priceAlertService.getAlertsByTicker(ticker)
    }

}
