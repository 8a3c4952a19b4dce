/*
 * Declares Retrofit endpoints for rankings and for chart data. Rankings can be filtered by
 * identifier or by symbols. Chart data is fetched for one exchange-qualified symbol. Defaults fill
 * in the identifier-type and paging query parameters.
 */
package org.pelnenex.android.activity.ranking.service

import org.pelnenex.android.activity.model.rankings.RankingsChartResponse
import org.pelnenex.android.activity.ranking.model.RankingsResponseV2

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RankingsAPIServiceV2 {
    /**
     * Retrofit leaves out a null identifier parameter; by default the call asks for page 1 with a
     * limit of 10.
     */
    @GET("rankings")
    suspend fun getRankings(
        @Query("identifier") identifier: String?,
        @Query("type") type: String,
        @Query("identifier-type") identifierType: String= "exchange-set",
        @Query("page-num") pageNum: Int= 1,
        @Query("limit") limit: Int= 10
    ) : RankingsResponseV2

    @GET("charts/{symbolWithExchange}")
    suspend fun getRankingsChartData(
        @Path("symbolWithExchange") symbolWithExchange: String,
        @Query("type") type: String,
    ) : RankingsChartResponse

    /**
     * Uses the same rankings path, but filters by symbols, defaults identifier to ALL and sends no
     * paging parameters.
     */
    @GET("rankings")
    suspend fun getRankingsByStocks(
        @Query("type") type: String,
        @Query("filter-symbols") stockName: String,
        @Query("identifier") identifier: String="ALL",
        @Query("identifier-type") identifierType: String= "exchange-set",
    ) : RankingsResponseV2

    companion object
}
