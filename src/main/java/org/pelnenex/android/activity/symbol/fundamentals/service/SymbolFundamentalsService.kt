/*
 * Declares the Retrofit endpoint that fetches price data for a symbol, with fundamentals optional.
 */
package org.pelnenex.android.activity.symbol.fundamentals.service

import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SymbolFundamentalsService {

    /**
     * Retrofit leaves a null query parameter out of the URL.
     */
    @GET("pricedata")
    suspend fun getFundamentalsData(
        @Query("symbol") symbol: String?,
        @Query("fundamentals") fundamentals: Boolean?
    ): FundamentalsResponse
}
