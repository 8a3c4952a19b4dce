/*
 * Passes both alert calls straight to PriceAlertService, adding no caching, mapping or error
 * handling.
 */
package org.pelnenex.android.activity.pricealert.managealert.repository

import javax.inject.Inject
import org.pelnenex.android.activity.pricealert.managealert.model.DeleteResponse
import org.pelnenex.android.activity.pricealert.model.GetAlertsResponse
import org.pelnenex.android.activity.pricealert.service.PriceAlertService

internal class ManageAlertsRepositoryImpl @Inject constructor(
    private val priceAlertService: PriceAlertService,
) : ManageAlertsRepository {
    /**
     * A null DeleteResponse is returned as is; ManageAlertsUseCaseImpl treats it the same as
     * success false.
     */
    override suspend fun deleteAlert(alertId: String): DeleteResponse? =
        priceAlertService.deleteAlert(alertId)

    override suspend fun getAlerts(): GetAlertsResponse? =
        priceAlertService.getAlerts()
}
