/*
 * Defines the contract for fetching earnings with a maxItems limit, folding one price quote into
 * existing earnings data, and flattening that data into display items.
 */
package org.pelnenex.android.activity.explore.todaysearnings

import org.pelnenex.android.activity.home.customviews.watchlist.model.SymbolPriceV2

interface TodaysEarningsUseCase {

    suspend fun fetchEarnings(maxItems: Int): TodaysEarningsDomain

    suspend fun updateEarnings(
        symbolPriceV2: SymbolPriceV2,
        currentEarningsData: TodaysEarningsDomain
    ): TodaysEarningsDomain

    fun mapToItems(earningsData: TodaysEarningsDomain): List<TodaysEarningsItem>
}
