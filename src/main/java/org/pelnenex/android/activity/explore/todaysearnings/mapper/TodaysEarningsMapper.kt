package org.pelnenex.android.activity.explore.todaysearnings.mapper

import org.pelnenex.android.activity.explore.earningscalendar.domain.StockV2
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsItem
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Both mapping methods return null when the stock has no symbol. The update method never returns
 * null, and fields the quote does not carry are kept from currentItem.
 */
interface TodaysEarningsMapper {
    /**
     * Maps a StockV2 to TodaysEarningsItem with price data
     */
    suspend fun mapStockToEarningsItemV2(
        stock: StockV2,
        symbolQuoteV2Price: SymbolQuoteV2PriceDTO?,
        isSessionDataEnabled: Boolean
    ): TodaysEarningsItem?

    /**
     * Maps a StockV2 to TodaysEarningsItem without price data
     */
    suspend fun mapStockToEarningsItemWithoutPriceV2(
        stock: StockV2,
        isSessionDataEnabled: Boolean
    ): TodaysEarningsItem?

    /**
     * Updates an existing TodaysEarningsItem with new price data
     */
    suspend fun updateEarningsItemWithPrice(
        currentItem: TodaysEarningsItem,
        symbolQuoteV2Price: SymbolQuoteV2PriceDTO
    ): TodaysEarningsItem
}
