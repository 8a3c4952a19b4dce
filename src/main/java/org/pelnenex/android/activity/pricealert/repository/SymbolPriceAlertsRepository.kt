/*
 * Contract for loading the price alerts of one ticker as a nullable response.
 */
package org.pelnenex.android.activity.pricealert.repository

import org.pelnenex.android.activity.pricealert.model.GetAlertsResponse

interface SymbolPriceAlertsRepository {

    suspend fun getAlertsByTicker(ticker: String?): GetAlertsResponse?
}
