/*
 * Retrofit contract for price alerts; each call sends GET alerts with the ticker as a query
 * parameter.
 */
package org.pelnenex.android.activity.pricealert.service

import org.pelnenex.android.activity.pricealert.model.GetAlertsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SymbolPriceAlertsService {
    @GET("alerts")
    suspend fun getAlertsByTicker(
        @Query("ticker") ticker: String?,
    ): GetAlertsResponse
}
