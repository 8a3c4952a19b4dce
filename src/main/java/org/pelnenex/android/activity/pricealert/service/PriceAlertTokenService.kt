/*
 * Retrofit endpoint that returns the alerts token for the user named in the given headers.
 */
package org.pelnenex.android.activity.pricealert.service

import org.pelnenex.android.activity.pricealert.model.AlertsToken

import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface PriceAlertTokenService {

    @GET("users/token")
    suspend fun getRemoteAlertsToken(@HeaderMap userIdHeader: Map<String, Int>): AlertsToken?

}
