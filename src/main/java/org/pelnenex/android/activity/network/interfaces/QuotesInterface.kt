/*
 * Declares Retrofit endpoints for market quote data: charts by zoom, intraday and historical
 * intraday series, multi-symbol spark lines, batch prices and fundamentals. The intraday_multi and
 * batch paths each appear twice, once returning a Call for manual execution and once as a suspend
 * function that returns the body or throws on failure.
 */
package org.pelnenex.android.activity.network.interfaces

import com.google.gson.JsonObject

import retrofit2.Call

import java.util.ArrayList
import java.util.HashMap

import org.pelnenex.android.activity.model.ChartDataResponse
import org.pelnenex.android.activity.model.IntraDayDataPoint
import org.pelnenex.android.activity.model.PriceDataResponse
import org.pelnenex.android.activity.model.SymbolPrices

import retrofit2.http.GET
import retrofit2.http.Query

interface QuotesInterface {
    @GET("chart")
    fun getChart(@Query("symbol") symbol: String, @Query("zoom") zoom: String): Call<ArrayList<ChartDataResponse>>

    @GET("intraday")
    fun getIntraday(@Query("symbol") symbol: String): Call<ArrayList<IntraDayDataPoint>>

    /**
     * Returns a raw JsonObject, so callers must pull each symbol's series out of the JSON
     * themselves.
     */
    @GET("intraday_multi")
    fun getSparkLines(@Query("symbols") symbols: String): Call<JsonObject>

    /**
     * Same endpoint as getSparkLines, but a suspend call yielding the JsonObject directly.
     */
    @GET("intraday_multi")
    suspend fun getSparkLinesLiveData(@Query("symbols") symbols: String): JsonObject

    /**
     * Every parameter, including precision and days, is sent as a String query value.
     */
    @GET("intraday_historical")
    fun getIntradayHistorical(@Query("symbol") symbol: String,
                              @Query("precision") precision: String,
                              @Query("period") period: String,
                              @Query("days") days: String): Call<List<ChartDataResponse>>

    /**
     * Parses the reply into a map keyed by String; getSymbolPrices hits the same path as a suspend
     * call.
     */
    @GET("batch")
    fun getSymbolDetails2(@Query("symbols") symbols: String): Call<HashMap<String, SymbolPrices>>

    @GET("pricedata")
    suspend fun getFundamentals(
        @Query("symbol") symbol: String,
        @Query("fundamentals") fundamentals: String
    ): PriceDataResponse

    @GET("batch")
    suspend fun getSymbolPrices(@Query("symbols") symbols: String): HashMap<String, SymbolPrices>
}
