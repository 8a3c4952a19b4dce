/*
 * Retrofit API with one suspending GET that loads a symbol's attributes with price. The symbol
 * fills the path segment and extended is sent as a query parameter.
 */
package org.pelnenex.android.activity.symbol.root.service

import org.pelnenex.android.activity.symbol.root.model.SymbolAttributesWithPriceResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface SymbolRootService {
    @GET("symbols/with_price/{symbol}.json")
    suspend fun getSymbolDataWithPrice(
        @Path("symbol") symbol: String,
        @Query("extended") extended: Boolean,
    ): SymbolAttributesWithPriceResponse
}
