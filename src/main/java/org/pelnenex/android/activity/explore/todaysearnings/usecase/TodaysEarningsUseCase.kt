/*
 * Declares the earnings operations the view model relies on: loading a list as a UI state, turning
 * a loaded domain into item strings, and applying one price quote to it.
 */
package org.pelnenex.android.activity.explore.todaysearnings.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsDomain
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsItem
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface TodaysEarningsUseCase {
    suspend fun fetchTodaysEarnings(maxItems: Int): UIState

    fun listItems(earningsData: TodaysEarningsDomain?): List<String>

    /**
     * A null result means the quote changes nothing; otherwise it gives the updated item and the
     * symbol it replaces.
     */
    suspend fun processSymbolQuote(
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO,
        currentEarningsData: TodaysEarningsDomain?
    ): Pair<TodaysEarningsItem, String>?
}
