/*
 * Passes every state from the watchlist view model's update-state flow straight to the fragment's
 * onWatchlistUpdateState, unfiltered and in emission order.
 */
package org.pelnenex.android.activity.home

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.common.UIState

class WatchlistSecondaryStateCollector(
    private val fragment: HomeFragmentV2
) : FlowCollector<UIState> {
    override suspend fun emit(value: UIState) {
        applyWatchlistSecondaryState(value)
    }

    private suspend fun applyWatchlistSecondaryState(state: UIState) {
        fragment.onWatchlistUpdateState(state)
    }
}

suspend fun HomeFragmentV2.collectWatchlistSecondaryChanges() {
    // Returns only when the flow completes, so stopping it means cancelling the collecting
    // coroutine.
    peekWatchlistViewModel().watchlistUpdateStateFlow().collect(WatchlistSecondaryStateCollector(this))
}
