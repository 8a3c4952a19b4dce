/*
 * Retrofit endpoints for symbol details, search, price-enriched attributes, indices and prefetch.
 */
package org.pelnenex.android.activity.market.service

import org.pelnenex.android.activity.model.SearchResponse
import org.pelnenex.android.activity.model.symbol.IndicesResponse
import org.pelnenex.android.activity.model.symbol.SymbolDataResponse
import org.pelnenex.android.activity.symbol.root.model.PrefetchSymbolDTO
import org.pelnenex.android.activity.symbol.root.model.SymbolAttributesWithPriceResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A null query value, such as searchQuery, leaves that parameter out of the URL, and Booleans are
 * sent as true or false. Path values are URL-encoded, so a slash in prefetchUri becomes %2F.
 */
interface SymbolService {

    /**
     * A null symbol cannot fill this path, so Retrofit throws IllegalArgumentException instead of
     * sending the request.
     */
    @GET("symbols/show_full/{symbol}.json")
    suspend fun getSymbolData(@Path("symbol") symbol: String?): SymbolDataResponse?

    @GET("search/es_symbols.json")
    suspend fun getSymbolSearchResult(@Query("q") searchQuery: String?): SearchResponse?

    @GET("symbols/with_price/{symbol}.json")
    suspend fun getSymbolDataWithPrice(
        @Path("symbol") symbol: String,
        @Query("extended") extended: Boolean,
        @Query("enable_price_v2") enablePriceV2: Boolean
    ): SymbolAttributesWithPriceResponse?

    @GET("symbols/indices.json")
    suspend fun getIndices(): IndicesResponse?

    @GET("symbols/prefetch/{prefetchUri}")
    suspend fun prefetchSymbolData(@Path("prefetchUri") prefetchUri: String): PrefetchSymbolDTO?

    companion object
}
