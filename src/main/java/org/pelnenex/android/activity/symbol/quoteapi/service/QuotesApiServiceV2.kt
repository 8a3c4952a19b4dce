/*
 * Declares Retrofit suspend endpoints for quotes, sparklines, chart points, fundamentals,
 * market-cap charts and crypto data. Each call builds a GET request from its query parameters and
 * decodes the response body into the declared return type. The batch endpoints take a single
 * symbols string and return a map keyed by string.
 */
package org.pelnenex.android.activity.symbol.quoteapi.service

import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDataPointsResponse
import org.pelnenex.android.activity.symbol.crypto.model.CryptoDetailedDataDTO
import org.pelnenex.android.activity.symbol.feed.model.MarketCapChartDTO
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponseV2
import org.pelnenex.android.activity.symbol.quoteapi.model.ChartDataResponseDTO
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface QuotesApiServiceV2 {

    /**
     * Retrofit leaves a null symbols value out of the URL instead of sending an empty parameter.
     */
    @GET("prices/quote/batch")
    suspend fun getSymbolsQuotePrice(
        @Query("symbols") symbols: String?
    ): Map<String, SymbolQuoteV2PriceDTO>

    /**
     * When a caller leaves includeContractSpecs out, the Kotlin default sends
     * include_contract_specs=true.
     */
    @GET("prices/quote")
    suspend fun getSymbolQuoteWithContractSpecs(
        @Query("symbol") symbol: String,
        @Query("include_contract_specs") includeContractSpecs: Boolean = true
    ): SymbolQuoteV2PriceDTO

    @GET("prices/chart/spark/batch")
    suspend fun getSparkLines(
        @Query("symbols") symbols: String?
    ): Map<String, SparklineDataPointsResponse>

    /**
     * Any null argument is left out of the query string, and the Booleans are sent as the text
     * true or false.
     */
    @GET("prices/chart")
    suspend fun getChartPoints(
        @Query("symbol") symbol: String?,
        @Query("zoom") zoom: String?,
        @Query("market-hours-view") isMarketHoursView: Boolean?,
        @Query("extended-granularity") extendedGranularity: Boolean?
    ): ChartDataResponseDTO

    @GET("fundamentals")
    suspend fun getQuoteV2SymbolFundamentals(
        @Query("symbol") symbol: String?
    ): FundamentalsResponseV2

    @GET("market-cap/chart")
    suspend fun getMarketCapChart(
        @Query("symbol") symbol: String,
        @Query("zoom") zoom: String
    ): MarketCapChartDTO

    @GET("crypto/data")
    suspend fun getCryptoDetailedData(
        @Query("symbol") symbol: String
    ): CryptoDetailedDataDTO

    companion object

}
