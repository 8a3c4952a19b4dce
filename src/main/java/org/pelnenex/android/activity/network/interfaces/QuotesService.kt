/*
 * Declares one suspend Retrofit call that sends the symbols string as a query and parses the reply
 * as a map of keys to SymbolPrices.
 */
package org.pelnenex.android.activity.network.interfaces

import java.util.HashMap

import org.pelnenex.android.activity.model.symbol.SymbolPrices

import retrofit2.http.GET
import retrofit2.http.Query

@Deprecated("Use ConvivaDataService instead")
interface QuotesService {
    @GET("batch")
    suspend fun getSymbolPrices(
        @Query("symbols") symbols: String?
    ): HashMap<String, SymbolPrices>?

}
