/*
 * Retrofit interface that maps the detail lookup to GET {symbol}/detail on the configured base
 * URL, with end sent as a query parameter.
 */
package org.pelnenex.android.activity.symbol.sentiment.service

import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDetailsResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SentimentApiServiceV2 {

    companion object

    /**
     * When end is null, Retrofit leaves the query parameter out, and symbol is encoded into the
     * path.
     */
    @GET("{symbol}/detail")
    suspend fun getSentimentApiDetailDataForSymbol(
        @Path(value = "symbol") symbol: String,
        @Query("end") end: String?
    ): SentimentDetailsResponse?

}
