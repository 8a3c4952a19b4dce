/*
 * Declares the suspending GET endpoints for top gainers and top losers; each sends the region as
 * the "regions" query parameter and returns a nullable TopChangersResponse.
 */
package org.pelnenex.android.activity.topchangers.service

import org.pelnenex.android.activity.topchangers.model.TopChangersResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TopChangersApiService {
    @GET("symbols/stats/top_gainers.json")
    suspend fun getTopGainers(@Query("regions") region: String): TopChangersResponse?

    @GET("symbols/stats/top_losers.json")
    suspend fun getTopLosers(@Query("regions") region: String): TopChangersResponse?
}
