/*
 * Holds the day's earnings list with its date, plus an emptiness check and a symbol lookup over
 * that list.
 */
package org.pelnenex.android.activity.explore.todaysearnings.domain

/**
 * Domain model for Today's Earnings data
 */
data class TodaysEarningsDomain(
    val todaysEarnings: List<TodaysEarningsItem>,
    val currentDate: String
) {
    val hasEarnings: Boolean
        get() = todaysEarnings.isNotEmpty()

    /**
     * Matching is exact and case-sensitive; a repeated symbol yields its first entry, no match
     * yields null.
     */
    fun findBySymbol(symbol: String): TodaysEarningsItem? =
        todaysEarnings.find { it.symbol == symbol }
}
