/*
 * Declares suspend Retrofit calls for ranking lists and chart series. The rankings calls take
 * filters as queries, the fixed charts paths take none, and getRankingsChartData puts its symbol
 * in the path.
 */
package org.pelnenex.android.activity.network.interfaces

import org.pelnenex.android.activity.model.rankings.RankingsChartResponse
import org.pelnenex.android.activity.model.rankings.RankingsResponse
import org.pelnenex.android.activity.model.rankings.RankingsTrendingResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RankingsInterface {
    @GET("rankings")
    suspend fun getRankings(
        @Query("identifier") identifier: String?,
        @Query("type") type: String
    ): RankingsResponse

    /**
     * Paging uses the page-num and limit queries, both non-null Ints. For example,
     * getRankingByTypeAndExchange(type, id, 2, 25) always sends page-num=2 and limit=25.
     */
    @GET("rankings")
    suspend fun getRankingByTypeAndExchange(
        @Query("type") type: String, @Query("identifier") identifier: String,
        @Query("page-num") pageNum: Int, @Query("limit") limit: Int
    ): RankingsResponse

    @GET("charts/ts")
    suspend fun getTrendingRankings(): RankingsTrendingResponse

    @GET("charts/wl_ct_day")
    suspend fun getWatchersRankings(): RankingsTrendingResponse

    @GET("charts/m_day")
    suspend fun getMessageRankings(): RankingsTrendingResponse

    @GET("charts/{symbolWithExchange}")
    suspend fun getRankingsChartData(
        @Path("symbolWithExchange") symbolWithExchange: String,
        @Query("type") type: String
    ): RankingsChartResponse

}
