/*
 * Implements the repository by forwarding each call unchanged to PriceAlertService, so results
 * come straight from the service.
 */
package org.pelnenex.android.activity.pricealert.createalert.repository

import javax.inject.Inject
import org.pelnenex.android.activity.pricealert.createalert.model.CreateAlertRequest
import org.pelnenex.android.activity.pricealert.service.PriceAlertService

class CreateAlertRepositoryImpl @Inject constructor(private val priceAlertService: PriceAlertService)  : CreateAlertRepository {

    override suspend fun getAlertSettings(): Any? {
        return priceAlertService.getAlertSettings()
    }

    /**
     * The request object is passed on as it is, and nothing here catches an exception from the
     * service call, so it reaches the caller.
     */
    override suspend fun createAlert(createAlertRequest: CreateAlertRequest): Any? {
        return priceAlertService.createAlert(createAlertRequest)
    }
}
