/*
 * Declares the contract for a watchlist store: filter and sort choices kept as strings, an
 * in-memory cache of watchlist items with its id, quote price and sparkline maps, and two feature
 * checks. Most members suspend; only the filter and sort getters are plain calls.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.repository

import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface WatchlistRepository {
    /**
     * CryptoTwits and PelneNex modes each keep their own filter choice.
     */
    fun getFilterOption(isCryptoTwitsMode: Boolean): String?
    suspend fun setFilterOption(filterOption: String, isCryptoMode: Boolean)

    suspend fun getWatchlistSize(): Int

    suspend fun setSortOption(sortOption: String)
    suspend fun updateItemInCachedWatchlist(watchlistDomain: WatchlistDomainV2)

    suspend fun getWatchlistId(): Int

    suspend fun isGeminiAdInWatchlistEnabled(): Boolean

    fun getSortOption(): String?
    suspend fun getSymbolQuoteV2PriceMap(): MutableMap<String, SymbolQuoteV2PriceDTO?>?
    suspend fun isGrowthFilterEnabled(): Boolean

    suspend fun setWatchlistCache(watchlist: List<WatchlistDomainV2>)
    suspend fun doesWatchlistContainSymbol(symbol: String): Boolean
    /**
     * Both the map and each of its entries may be null; an entry pairs a Float with a list of
     * nullable doubles.
     */
    suspend fun getSparklineMap(): MutableMap<String, Pair<Float, List<Double?>>?>?

    suspend fun setSparklineMap(sparklineMap: Map<String, Pair<Float, List<Double?>>?>?)
    suspend fun setSymbolQuoteV2PriceMap(symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO?>?)

    suspend fun setWatchlistId(watchlistId: Int)

    suspend fun getWatchlistSymbolsAsListOfString(): List<String>

    suspend fun getCachedWatchlist(): MutableList<WatchlistDomainV2>
}
