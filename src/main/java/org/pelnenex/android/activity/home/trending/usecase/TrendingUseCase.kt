package org.pelnenex.android.activity.home.trending.usecase

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Trending screen operations: filter changes, loading the index and stocks, and live earnings-call
 * and quote socket events.
 */
interface TrendingUseCase {
    suspend fun setFilterOption(filterOption: FilterOption)
    suspend fun handleEarningsCallUpdate(earningsCallSocketUpdate: EarningsCallSocketEventUpdate)
    suspend fun handleEarningsCallRemove(earningsCallSocketRemoveData: EarningsCallSocketRemoveData)
    suspend fun refreshTrending()
    suspend fun loadTrendingIndex()
    /**
     * The limit is passed as a string.
     */
    suspend fun loadTrendingStocks(limit: String, useOnlyEquity: Boolean, filterOption: FilterOption)
    suspend fun getTrendingState()
    suspend fun handleQuoteUpdate(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO)
    suspend fun handleQuoteRefresh(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO)
}
