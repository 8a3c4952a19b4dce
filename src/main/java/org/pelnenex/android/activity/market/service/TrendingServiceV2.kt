/*
 * Retrofit endpoint for a paged list of trending symbols of one type.
 */
package org.pelnenex.android.activity.market.service

import org.pelnenex.android.activity.market.model.TrendingDTOV2
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TrendingServiceV2 {

    /**
     * type fills the path, and a null regions value is left out of the query. payloads is qPrices
     * unless the caller passes another value.
     */
    @GET("trending/{type}.json")
    suspend fun getTrending(
        @Path("type") type: String,
        @Query("regions") regions: String?,
        @Query("class") filterType: String,
        @Query("payloads") payloads: String = "qPrices",
        @Query("page_num") pageNum: Int,
        @Query("limit") limit: Int
    ): TrendingDTOV2?
        companion object
}
