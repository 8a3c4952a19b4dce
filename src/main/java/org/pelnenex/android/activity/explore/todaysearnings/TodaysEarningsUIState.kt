package org.pelnenex.android.activity.explore.todaysearnings

import org.pelnenex.android.activity.common.UIState

/**
 * UI state for Today's Earnings screen
 */
sealed class TodaysEarningsUIState : UIState {

    /**
     * Success state containing earnings data
     */
    data class TodaysEarningsSuccess(val domain: TodaysEarningsDomain) : TodaysEarningsUIState()

    /**
     * Empty state when no earnings data is available
     */
    object TodaysEarningsEmpty : TodaysEarningsUIState()
}
