/*
 * Reorders each day's stocks in an earnings calendar so that watchlisted symbols come first,
 * optionally followed by the rest in alphabetical order. The response is changed in place, and the
 * same object is returned.
 */
package org.pelnenex.android.activity.earningscalendar.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.explore.earningscalendar.domain.CalendarResponseV2
import org.pelnenex.android.activity.explore.earningscalendar.domain.StockV2

class EarningsCalendarSortUseCaseImpl @Inject constructor() : EarningsCalendarSortUseCase {

    private fun sortStocksByWatchlistV2(
        stocks: List<StockV2>,
        watchlistSymbols: List<String>,
        sortRemainingAlphabetically: Boolean
    ): List<StockV2> {
        // Matching is exact and case-sensitive on symbol.toString(). The watchlist's own order
        // does not matter, and watchlisted stocks keep their incoming order because partition
        // preserves order.
        val watchlistSet = watchlistSymbols.toSet()

        // 1. Partition into watchlisted and remaining stocks by symbol string
        val (watchlisted, nonWatchlisted) =
            stocks.partition { stock ->
                stock.symbol.toString() in watchlistSet
            }

        // 2. Sort remaining alphabetically by String
        val sortedNonWatchlisted =
            if (sortRemainingAlphabetically) {
                // Example: stocks C, A, W, B with watchlist W give W, A, B, C here, and W, C, A, B
                // when sorting is off.
                nonWatchlisted.sortedBy { it.symbol.toString() }
            } else {
                nonWatchlisted
            }
        // 3. Combine: watchlisted stocks first
        return watchlisted + sortedNonWatchlisted
    }

    override suspend fun sortCalendarResponse(
        calendarResponse: CalendarResponseV2,
        watchlistSymbols: List<String>,
        isIndiaExperience: Boolean
    ): CalendarResponseV2 {
        // A null earnings map leaves the response untouched.
        calendarResponse.earnings?.let { earnings ->
            earnings.forEach { (_, dayEarnings) ->
                // The India experience also sorts the remaining stocks alphabetically
                dayEarnings.stocks = sortStocksByWatchlistV2(dayEarnings.stocks, watchlistSymbols, isIndiaExperience)
            }
        }
        return calendarResponse
    }
}
