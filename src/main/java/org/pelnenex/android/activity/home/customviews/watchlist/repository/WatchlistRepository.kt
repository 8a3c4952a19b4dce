package org.pelnenex.android.activity.home.customviews.watchlist.repository

import org.pelnenex.android.activity.home.customviews.watchlist.model.PriceDetailsDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2

/**
 * Holds the cached watchlist, its id, price and sparkline maps, and the persisted filter and sort
 * choices.
 */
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
    /**
     * Null until a price map has been set.
     */
    suspend fun getSymbolQuoteV2PriceMap(): Map<String, PriceDetailsDomain>?
    suspend fun isGrowthFilterEnabled(): Boolean

    suspend fun setWatchlistCache(watchlist: List<WatchlistDomainV2>)
    /**
     * Matches on each item's symbol string.
     */
    suspend fun doesWatchlistContainSymbol(symbol: String): Boolean
    suspend fun getSparklineMap(): Map<String, SparklineDomain>?

    suspend fun setSparklineMap(sparklineMap: Map<String, SparklineDomain>)
    suspend fun setSymbolQuoteV2PriceMap(symbolQuoteV2PriceMap: Map<String, PriceDetailsDomain>)

    suspend fun setWatchlistId(watchlistId: Int)

    suspend fun getWatchlistSymbolsAsListOfString(): List<String>

    suspend fun getCachedWatchlist(): List<WatchlistDomainV2>
}
