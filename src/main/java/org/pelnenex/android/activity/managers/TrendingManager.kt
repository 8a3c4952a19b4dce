/*
 * Keeps the current trending symbol list and its prices. load first replays any trending data
 * cached in app data, then asks TrendingPresenter for fresh data. updateTrending stores incoming
 * results, publishes eventName on RXBus and writes the prices back to app data. indexOfSymbol lets
 * socket stream updates patch a trending symbol's prices and reports which row changed.
 */
package org.pelnenex.android.activity.managers

import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.model.SocketStreamResponse
import org.pelnenex.android.activity.model.TrendingResponse
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.presenter.TrendingPresenter
import org.pelnenex.android.activity.util.RXBus
import org.pelnenex.android.activity.util.SymbolUtils

object TrendingManager  {
    var trendingResponse: TrendingResponse? = null
        private set
    var trendingPrices: HashMap<String, SymbolPrices>? = null
        private set
    /**
     * Posted on RXBus after each accepted store; subscribers match it through eventName.
     */
    private val trendingReceivedEvent = "TRENDING_RECEIVED"
    val eventName: String
        get() = trendingReceivedEvent

    /**
     * Mirrors the names in trendingResponse so indexOfSymbol can reject non-trending symbols
     * without walking the list; it is rebuilt on each accepted store.
     */
    private val trendingSymbols = HashSet<String>()
    /**
     * While true, indexOfSymbol returns -1.
     */
    var loading = false
    /**
     * Set by the first accepted store and never reset here.
     */
    var isLoaded = false
        private set
    var isGeminiAdOnExplore = false
        private set

    private val presenter = TrendingPresenter()

    /**
     * Rejects the input if the response, its symbols or the prices are null; a rejected call only
     * clears loading and keeps the previous data.
     */
    private fun storeTrending(tr: TrendingResponse?, prices: HashMap<String, SymbolPrices>?) {
        if (tr == null || tr.symbols == null || prices == null) {
            loading = false
            return
        }
        trendingResponse = tr
        tr.symbols?.let {
            trendingSymbols.clear()
            for (s in it) {
                trendingSymbols.add(s.symbol)
            }
        }

        trendingPrices = prices
        RXBus.getBus().onNext(trendingReceivedEvent)
        loading = false
        isLoaded = true
    }

    /**
     * Adds every non-null trending symbol name to the caller's set; the set absorbs duplicates,
     * and the call does nothing before any data is loaded.
     */
    fun addTrendingSymbols(socketSymbols: HashSet<String>) {
        trendingResponse?.let {
            it.symbols?.let { symbols ->
                for (s in it.symbols) {
                    s.symbol?.let { sym ->
                        socketSymbols.add(sym)
                    }
                }
            }
        }
    }


    /**
     * If cached data exists, storeTrending clears loading again right away, so loading can be
     * false while the presenter request is still pending.
     */
    fun load(region: String?, symbolClass: String, isGeminiAdOnExploreEnabled: Boolean) {
        this.isGeminiAdOnExplore = isGeminiAdOnExploreEnabled
        loading = true
        if (STApplication.getAppData() != null && STApplication.getAppData()
                .trending != null && STApplication.getAppData().trendingPrices != null
        ) {
            val tr = TrendingResponse()
            tr.symbols = STApplication.getAppData().trending
            storeTrending(tr, STApplication.getAppData().trendingPrices)
        }
        presenter.loadTrending(region, symbolClass, isGeminiAdOnExploreEnabled)
    }

    /**
     * The flag is stored even when the input is rejected.
     */
    fun updateTrending(tr: TrendingResponse?, prices: HashMap<String, SymbolPrices>?, isGeminiAdOnExploreEnabled: Boolean) {
        this.isGeminiAdOnExplore = isGeminiAdOnExploreEnabled
        if (tr == null || tr.symbols == null || prices == null) {
            loading = false
            return
        }
        trendingResponse = tr
        tr.symbols?.let {
            trendingSymbols.clear()
            for (s in it) {
                trendingSymbols.add(s.symbol)
            }
        }

        trendingPrices = prices
        RXBus.getBus().onNext(trendingReceivedEvent)
        loading = false
        isLoaded = true
        // Only the prices are copied into app data before it is saved.
        if (STApplication.getAppData() != null) {
            STApplication.getAppData().trendingPrices = trendingPrices
            SharedPreferencesManager.saveAppData()
        }
    }

    /**
     * Only cancels the presenter's subscription and starts no new load.
     */
    fun refresh() {
        presenter.cancelSubscription()
    }

    /**
     * Returns the symbol's position in the trending list after updating its prices in place. It
     * returns -1 while loading, for a symbol that is not trending, or when no price entry exists.
     * Example: for the list [A, B, C], an update for B returns 1.
     */
    fun indexOfSymbol(response: SocketStreamResponse): Int {
        if(loading) return -1
        val sym = response.identifier
        if (!trendingSymbols.contains(sym)) return -1
        trendingResponse?.let {
            it.symbols?.let {symbols ->
                var index = 0
                for (symbol in symbols) {
                    val symName = symbol.symbol
                    symName?.let {
                        if (symName == sym) {
                            trendingPrices?.get(sym)?.let {
                                SymbolUtils.updatePrices(it, response)
                                return index
                            }
                        }
                    }
                    // Entries with a null name still advance the index, so the result matches the
                    // list position.
                    index++
                }
            }
        }
        return -1
    }

}
