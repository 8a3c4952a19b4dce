/*
 * Declares suspending conversions that build earnings rows from calendar stocks, with or without
 * price data. It also builds a row carrying a new quote's price from an existing one.
 */
package org.pelnenex.android.activity.explore.todaysearnings

import org.pelnenex.android.activity.home.customviews.watchlist.model.SymbolPriceV2
import org.pelnenex.android.activity.model.calendar.Stock

interface TodaysEarningsMapper {
    suspend fun mapToItem(stock: Stock, symbolPriceData: SymbolPriceV2): TodaysEarningsItem
    suspend fun mapStock(stock: Stock): TodaysEarningsItem
    suspend fun updateItemPrice(currentItem: TodaysEarningsItem, symbolPriceV2: SymbolPriceV2): TodaysEarningsItem
}
