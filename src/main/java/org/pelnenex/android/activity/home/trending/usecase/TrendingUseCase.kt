/*
 * Defines the trending screen's operations: choosing and restoring the filter, refreshing, and
 * loading symbols with prices and indexes. It also applies earnings-call socket events and quote
 * price updates, each of which returns a new domain UI state.
 */
package org.pelnenex.android.activity.home.trending.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.domain.TrendingDomainUIState
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface TrendingUseCase {
    suspend fun setFilterOption(filterOption: FilterOption)
    suspend fun handleEarningsCallUpdate(earningsCallSocketUpdate: EarningsCallSocketEventUpdate): TrendingDomainUIState
    suspend fun handleEarningsCallRemove(earningsCallSocketRemoveData: EarningsCallSocketRemoveData): TrendingDomainUIState
    suspend fun refreshTrending(): Boolean
    suspend fun getFilterOptionsByUserExperience(): List<FilterDomainItem>
    suspend fun getTrendingSymbolsWithPriceAndIndex(limit: String?, useOnlyEquity: Boolean, filterOption: FilterOption?): UIState
    /**
     * This returns nothing, so any state it produces has to reach callers by some other route than
     * its return value.
     */
    suspend fun getTrendingState()
    /**
     * The DTO parameter is nullable, so implementations must handle a null price update here and
     * in the index variant below.
     */
    suspend fun onTrendingSymbolPriceDataReceivedV2(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?): TrendingDomainUIState
    suspend fun onIndexSymbolPriceDataReceivedV2(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?): TrendingDomainUIState
}
