/*
 * Fetches prices for a symbol through QuotesService, built from the dedicated quotes Retrofit
 * instance; the nullable symbol is passed through unchanged.
 */
package org.pelnenex.android.activity.network.api

import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.QuotesService

object QuotesApi {
    private val quotesService: QuotesService = NetworkManager.getQuotesRetrofit().create(QuotesService::class.java)

    suspend fun fetchSymbolPrices(symbol: String?) =
            quotesService.getSymbolPrices(symbol)
}
