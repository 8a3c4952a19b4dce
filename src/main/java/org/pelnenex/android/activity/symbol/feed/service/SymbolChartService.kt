/*
 * Declares Retrofit suspend endpoints that fetch chart points for a symbol, either at a chosen
 * zoom or intraday.
 */
package org.pelnenex.android.activity.symbol.feed.service

import org.pelnenex.android.activity.symbol.feed.model.ChartDataPoint
import retrofit2.http.GET
import retrofit2.http.Query

interface SymbolChartService {

    @GET("chart")
    suspend fun getChart(
        @Query("symbol") symbol: String,
        @Query("zoom") zoom: String
    ): List<ChartDataPoint?>?

    @GET("intraday")
    suspend fun getIntraday(@Query("symbol") symbol: String): List<ChartDataPoint?>?

}
