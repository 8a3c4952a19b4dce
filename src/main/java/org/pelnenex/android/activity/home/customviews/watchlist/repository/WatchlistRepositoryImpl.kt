/*
 * Holds watchlist state in one injected singleton. Filter and sort choices go straight to shared
 * preferences, while the watchlist items and id live in memory behind a Mutex. Until
 * setWatchlistCache runs, every list lookup works on an empty list. List and map reads return
 * copies, so callers can edit them without touching the cache.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

@Singleton
class WatchlistRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : WatchlistRepository {

    /**
     * Serializes access to watchlist and watchlistId; withLock is not reentrant, so no locked
     * block may call another locked method of this class.
     */
    private val mutex = Mutex()
    private var watchlist: MutableList<WatchlistDomainV2> = mutableListOf()

    /**
     * Reads as 0 until setWatchlistId is called.
     */
    private var watchlistId: Int = 0

    /**
     * Both maps stay null until their setters run, and their getters return null until then.
     */
    private var symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO?>? = null
    private var sparklineMap: Map<String, Pair<Float, List<Double?>>?>? = null

    companion object {
        private const val PREF_KEY_PELNENEX = "watchlist_filter_option_pelnenex"
        private const val PREF_KEY_CRYPTOTWITS = "watchlist_filter_option_cryptotwits"

        private const val PREF_KEY_SORT = "watchlist_sort_option"
    }

    /**
     * Each mode has its own preference key, so saving one mode's filter leaves the other mode's
     * choice unchanged.
     */
    private fun getFilterOptionKey(isCryptoTwitsMode: Boolean): String {
        return if (isCryptoTwitsMode) PREF_KEY_CRYPTOTWITS else PREF_KEY_PELNENEX
    }

    override fun getFilterOption(isCryptoTwitsMode: Boolean): String? {
        val key = getFilterOptionKey(isCryptoTwitsMode)
        return sharedPreferenceHelper.getString(key)
    }

    override suspend fun setFilterOption(filterOption: String, isCryptoMode: Boolean) {
        val key = getFilterOptionKey(isCryptoMode)
        sharedPreferenceHelper.putString(key, filterOption)
    }

    override suspend fun getWatchlistSize(): Int {
        mutex.withLock {
            return watchlist.size
        }
    }

    override suspend fun setSortOption(sortOption: String) {
        sharedPreferenceHelper.putString(PREF_KEY_SORT, sortOption)
    }

    override suspend fun updateItemInCachedWatchlist(watchlistDomain: WatchlistDomainV2) {
        mutex.withLock {
            // Building a new list and swapping it in replaces the cache as a whole. For example,
            // [A, B] updated with B' becomes [A, B'].
            val updatedList = watchlist.toMutableList()

            // First, replace the item with the same symbol
            val index = updatedList.indexOfFirst { it.symbol.symbol == watchlistDomain.symbol.symbol }
            // Only the first item with a matching symbol is replaced; if no item matches, the list
            // keeps the same contents.
            if (index != -1) updatedList[index] = watchlistDomain

            // Then update the state
            watchlist = updatedList
        }
    }

    /**
     * Asks the flag manager for this fixed flag key and returns its answer as is.
     */
    override suspend fun isGeminiAdInWatchlistEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(
            "CORE1-6000-is-gemini-ad-in-watchlist-enabled"
        )
    }

    override fun getSortOption(): String? {
        return sharedPreferenceHelper.getString(PREF_KEY_SORT)
    }

    override suspend fun getSymbolQuoteV2PriceMap(): MutableMap<String, SymbolQuoteV2PriceDTO?>? {
        // The copy is shallow: adding or removing keys doesn't change the stored map, but the DTO
        // values are shared.
        return symbolQuoteV2PriceMap?.toMutableMap()
    }

    override suspend fun isGrowthFilterEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(
            "growth-3638-enable-filter-on-watchlist"
        )
    }

    override suspend fun setWatchlistCache(watchlist: List<WatchlistDomainV2>) {
        mutex.withLock {
            // Copies the argument, so later changes to the caller's list don't reach the cache.
            this.watchlist = watchlist.toMutableList()
        }
    }

    override suspend fun doesWatchlistContainSymbol(symbol: String): Boolean {
        mutex.withLock {
            // Returns false on an empty cache.
            return watchlist.any { it.symbol.symbol == symbol }
        }
    }

    override suspend fun getSparklineMap(): MutableMap<String, Pair<Float, List<Double?>>?>? {
        return sparklineMap?.toMutableMap()
    }

    override suspend fun getWatchlistId(): Int {
        mutex.withLock {
            return watchlistId
        }
    }

    override suspend fun setSparklineMap(sparklineMap: Map<String, Pair<Float, List<Double?>>?>?) {
        // Stores the map as given, without a copy; getSparklineMap copies it on read.
        this.sparklineMap = sparklineMap
    }

    override suspend fun setSymbolQuoteV2PriceMap(symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO?>?) {
        this.symbolQuoteV2PriceMap = symbolQuoteV2PriceMap
    }

    override suspend fun setWatchlistId(watchlistId: Int) {
        mutex.withLock {
            this.watchlistId = watchlistId
        }
    }

    override suspend fun getWatchlistSymbolsAsListOfString(): List<String> {
        mutex.withLock {
            // Keeps list order and any duplicate symbols.
            return watchlist.map { item -> item.symbol.symbol }
        }
    }

    override suspend fun getCachedWatchlist(): MutableList<WatchlistDomainV2> {
        mutex.withLock {
            // Returns a new list, so the caller's edits need updateItemInCachedWatchlist or
            // setWatchlistCache to take effect.
            return watchlist.toMutableList()
        }
    }
}
