/*
 * Data access contract for price alerts: fetch all alerts or delete one by id, with each answer
 * nullable.
 */
package org.pelnenex.android.activity.pricealert.managealert.repository

import org.pelnenex.android.activity.pricealert.managealert.model.DeleteResponse
import org.pelnenex.android.activity.pricealert.model.GetAlertsResponse

internal interface ManageAlertsRepository {
    suspend fun deleteAlert(alertId: String): DeleteResponse?
    suspend fun getAlerts(): GetAlertsResponse?
}
