package org.pelnenex.android.activity.explore.todaysearnings.domain

/**
 * Sealed class representing different UI states for real-time socket updates
 */
sealed class TodaysEarningsSocketUIState {
    /**
     * Updated earnings item for a specific symbol
     */
    data class TodaysEarningsSocketUpdate(
        val earningsItem: TodaysEarningsItem,
        val symbol: String
    ) : TodaysEarningsSocketUIState()
}
