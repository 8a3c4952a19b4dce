/*
 * Contract for fetching a user's alerts token from the server and storing it locally.
 */
package org.pelnenex.android.activity.pricealert.repository

import org.pelnenex.android.activity.pricealert.model.AlertsToken

interface AlertsTokenRepository {
    suspend fun getRemoteAlertsToken(userId: Int): AlertsToken?

    suspend fun saveAlertsToken(alertsToken: AlertsToken)
}
