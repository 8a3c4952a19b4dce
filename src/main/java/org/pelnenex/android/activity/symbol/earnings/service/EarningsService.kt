/*
 * Retrofit endpoint that fetches earnings facts for one symbol.
 */
package org.pelnenex.android.activity.symbol.earnings.service

import org.pelnenex.android.activity.symbol.earnings.model.EarningsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface EarningsService {
    /**
     * Retrofit puts symbolMic into the {symbol} path segment and URL-encodes it.
     */
    @GET("earnings-facts/facts/{symbol}")
    suspend fun getEarnings(
        @Path("symbol") symbolMic: String
    ): EarningsResponse
}
