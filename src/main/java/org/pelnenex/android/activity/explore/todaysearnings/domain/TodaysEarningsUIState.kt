package org.pelnenex.android.activity.explore.todaysearnings.domain

import org.pelnenex.android.activity.common.UIState

/**
 * Sealed class representing different UI states for Today's Earnings Android UI
 */
sealed class TodaysEarningsUIState : UIState {
    /**
     * Empty state when no earnings are available for today
     */
    object TodaysEarningsEmpty : TodaysEarningsUIState()

    /**
     * Success state with earnings list
     */
    data class TodaysEarningsSuccess(
        val domain: TodaysEarningsDomain
    ) : TodaysEarningsUIState()
}
