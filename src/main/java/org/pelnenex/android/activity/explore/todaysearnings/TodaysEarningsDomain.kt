/*
 * Holds the day's earnings list and its date. The adapter shows nothing, not even its header, when
 * the list is empty.
 */
package org.pelnenex.android.activity.explore.todaysearnings

data class TodaysEarningsDomain(
    val todaysEarnings: List<TodaysEarningsItem>,
    val currentDate: String
) {
    fun hasEarnings(): Boolean = todaysEarnings.isNotEmpty()
    fun findBySymbol(symbol: String): TodaysEarningsItem? {
        return todaysEarnings.firstOrNull { it.symbol == symbol }
    }
}
