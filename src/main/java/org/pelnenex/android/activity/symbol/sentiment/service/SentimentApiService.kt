/*
 * Declares the Retrofit endpoints for a symbol's sentiment chart and detail data. The symbol fills
 * the path segment, and zoom and end are sent as query parameters. Retrofit leaves out a null end,
 * and both responses may be null.
 */
package org.pelnenex.android.activity.symbol.sentiment.service

import org.pelnenex.android.activity.symbol.root.model.SentimentChartResponse
import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SentimentApiService {
    @GET("{symbol}/chart")
    suspend fun getSentimentApiDataForSymbol(
        @Path("symbol") symbol: String,
        @Query("zoom") zoom: String,
        @Query("end") end: String?
    ): SentimentChartResponse?

    @GET("{symbol}/detail")
    suspend fun getSentimentApiDetailDataForSymbol(
        @Path("symbol") symbol: String,
        @Query("end") end: String?
    ): SentimentDetailsResponse?
}
