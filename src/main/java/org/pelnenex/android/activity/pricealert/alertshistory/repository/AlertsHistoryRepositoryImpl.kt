/*
 * Backs the history repository by delegating straight to the injected price alert service, with no
 * caching or mapping.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.repository

import javax.inject.Inject
import org.pelnenex.android.activity.pricealert.alertshistory.model.AlertsHistory
import org.pelnenex.android.activity.pricealert.service.PriceAlertService

class AlertsHistoryRepositoryImpl @Inject constructor(
    private val priceAlertService: PriceAlertService
) : AlertsHistoryRepository {

    override suspend fun getAlertsHistory(): AlertsHistory? {
        // A null result passes through as is.
        return priceAlertService.getAlertsHistory()
    }

}
