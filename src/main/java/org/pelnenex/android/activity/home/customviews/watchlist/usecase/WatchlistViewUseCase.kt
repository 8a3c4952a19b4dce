/*
 * Declares suspend operations for the watchlist view: loading the user's list, moving a symbol
 * between two indexes, refreshing one symbol, applying a price quote, filtering and sorting
 * separately or together, adding a symbol, removing one, and reacting to earnings-call socket
 * update and remove events.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.home.customviews.watchlist.model.SortOption
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Operations on the watchlist view. Results are untyped, so callers must check the concrete type.
 * removeSymbolFromWatchlist returns the removal state.
 */
interface WatchlistViewUseCase {
    suspend fun getUserWatchlist(): Any?

    suspend fun moveSymbol(fromIndex: Int, toIndex: Int): Any?

    suspend fun refreshSymbol(symbol: String): Any?

    suspend fun updatePrice(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO): Any?

    suspend fun applyFilter(filterOption: FilterOption): Any?

    suspend fun applySort(sortOption: SortOption): Any?

    suspend fun applyFilterAndSort(filterOption: FilterOption?, sortOption: SortOption?): Any?

    suspend fun addSymbolToView(symbolDTOV2: SymbolDTOV2): Any?

    suspend fun removeSymbolFromWatchlist(symbol: String): Any?

    suspend fun handleEarningsCallUpdate(earningsCallSocketUpdate: EarningsCallSocketEventUpdate): Any?

    suspend fun handleEarningsCallRemove(earningsCallSocketRemoveData: EarningsCallSocketRemoveData): Any?
}
