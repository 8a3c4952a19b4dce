/*
 * Defines a sealed state with one case, which pairs an updated earnings item with its symbol.
 */
package org.pelnenex.android.activity.explore.todaysearnings

sealed class TodaysEarningsSocketUIState {
    data class TodaysEarningsSocketUpdate(val earningsItem: TodaysEarningsItem, val symbol: String) :
        TodaysEarningsSocketUIState()
}
