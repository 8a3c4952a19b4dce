/*
 * Retrofit declaration of the price-alert HTTP endpoints, relative to the base URL of the Retrofit
 * instance that builds it. It lists alerts, reads settings and history, creates an alert from a
 * request body and deletes one by the id in the path. Every call suspends, so it must run inside a
 * coroutine.
 */
package org.pelnenex.android.activity.pricealert.service

import org.pelnenex.android.activity.pricealert.alertshistory.model.AlertsHistory
import org.pelnenex.android.activity.pricealert.createalert.model.CreateAlertRequest
import org.pelnenex.android.activity.pricealert.createalert.model.CreateAlertResponse
import org.pelnenex.android.activity.pricealert.createalert.model.PriceAlertSettings
import org.pelnenex.android.activity.pricealert.managealert.model.DeleteResponse
import org.pelnenex.android.activity.pricealert.model.GetAlertsResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PriceAlertService {

    @GET("alerts")
    suspend fun getAlerts(): GetAlertsResponse?

    @GET("alerts")
    suspend fun getAlertsByTicker(@Query(value = "ticker") ticker: String?): GetAlertsResponse?

    @GET("alerts/settings")
    suspend fun getAlertSettings(): PriceAlertSettings?

    @GET("alerts/history")
    suspend fun getAlertsHistory(): AlertsHistory?

    @POST("alerts")
    suspend fun createAlert(
        @Body createAlertRequest: CreateAlertRequest
    ): CreateAlertResponse?

    @DELETE(value = "alerts/{alertId}")
    suspend fun deleteAlert(
        @Path(value = "alertId") alertId: String
    ): DeleteResponse?

}
