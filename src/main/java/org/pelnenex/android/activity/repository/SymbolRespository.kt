/*
 * Fetches symbol data and price quotes through SymbolApi and QuotesApi, one suspend call per
 * symbol.
 */
package org.pelnenex.android.activity.repository

import org.pelnenex.android.activity.network.api.QuotesApi
import org.pelnenex.android.activity.network.api.SymbolApi

class SymbolRespository {
    suspend fun getSymbolInfo(symbol: String) = SymbolApi.fetchSymbolData(symbol)

    /**
     * Any exception, including a null or non-map result failing the cast, turns into null, so
     * callers can't tell a failure from no data.
     */
    suspend fun getSymbolPrices(symbol: String): HashMap<*, *>? = try {
        QuotesApi.fetchSymbolPrices(symbol) as HashMap<*, *>
    } catch (e: Exception) {
        null
    }
}
