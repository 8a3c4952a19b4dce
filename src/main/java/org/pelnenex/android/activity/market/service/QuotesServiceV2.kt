/*
 * Retrofit declarations for quote endpoints: batch prices, charts and intraday sparklines. Each
 * call suspends, so it must run in a coroutine, and a null query argument is dropped from the
 * request.
 */
package org.pelnenex.android.activity.market.service

import com.google.gson.JsonElement
import org.pelnenex.android.activity.home.customviews.watchlist.model.SymbolPriceV2
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.symbol.feed.model.ChartDataPoint
import retrofit2.http.GET
import retrofit2.http.Query

interface QuotesServiceV2 {

    @GET("batch")
    suspend fun getSymbolPricesV2(@Query("symbols") list: String?): Map<String, SymbolPriceV2>

    /**
     * Same batch endpoint as above, decoded into the SymbolPrices map instead.
     */
    @GET("batch")
    suspend fun getSymbolPrices(@Query("symbols") list: String?): HashMap<String?, SymbolPrices?>

    @GET("chart")
    suspend fun getChart(
        @Query("symbol") symbol: String?,
        @Query("zoom") zoom: String?
    ): ArrayList<ChartDataPoint?>?

    @GET("intraday_multi")
    suspend fun getSparkLines(@Query("symbols") list: String?): Map<String, JsonElement>

    /**
     * Live charts api.
     */
    @GET("intraday")
    suspend fun getIntraday(
        @Query("symbol") symbol: String?,
    ): List<ChartDataPoint?>?

    companion object {
    }
}
