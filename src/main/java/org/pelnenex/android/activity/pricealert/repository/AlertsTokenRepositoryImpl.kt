/*
 * Fetches the alerts token over the network, sending the user id in a request header. It stores a
 * received token as the string from getJsonString in shared preferences under the "alertsToken"
 * key.
 */
package org.pelnenex.android.activity.pricealert.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.pricealert.model.AlertsToken
import org.pelnenex.android.activity.pricealert.service.PriceAlertTokenService

class AlertsTokenRepositoryImpl @Inject constructor(
        private val priceAlertService: PriceAlertTokenService,
        private val sharedPreferenceHelper: SharedPreferenceHelper): AlertsTokenRepository {


    override suspend fun getRemoteAlertsToken(userId: Int): AlertsToken? {
        // The id goes in the user-id header rather than in the path or query.
        val headerToken: Map<String, Int> = mapOf(Pair("user-id", userId))
        return priceAlertService.getRemoteAlertsToken(headerToken)
    }

    override suspend fun saveAlertsToken(alertsToken: AlertsToken) {
        sharedPreferenceHelper.putString("alertsToken", alertsToken.getJsonString())
    }
}
