/*
 * Declares suspending conversions from watchlist service payloads into app models: a whole
 * watchlist, a symbol list, and a map of quote DTOs turned into SymbolPrices under the same keys.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.mapper

import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistResponse
import org.pelnenex.android.activity.model.Watchlist
import org.pelnenex.android.activity.model.symbol.Symbol
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface WatchlistConverter {
    suspend fun convertResponse(response: WatchlistResponse?): Watchlist
    suspend fun convertSymbols(symbolDTOs: List<SymbolDTOV2>?): List<Symbol>
    suspend fun convertQuotes(symbolQuoteV2PriceV2Map: Map<String, SymbolQuoteV2PriceDTO?>?): Map<String, SymbolPrices>
}
