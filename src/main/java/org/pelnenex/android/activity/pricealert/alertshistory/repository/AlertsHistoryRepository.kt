/*
 * Declares one suspending lookup of alert history, which may yield null.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.repository

import org.pelnenex.android.activity.pricealert.alertshistory.model.AlertsHistory

interface AlertsHistoryRepository {

    suspend fun getAlertsHistory(): AlertsHistory?

}
