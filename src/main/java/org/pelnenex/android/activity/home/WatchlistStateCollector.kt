/*
 * Relays every state from the watchlist view model's main state flow, unfiltered and in order, to
 * the fragment's onWatchlistState.
 */
package org.pelnenex.android.activity.home

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.common.UIState

class WatchlistStateCollector(
    private val fragment: HomeFragmentV2
) : FlowCollector<UIState> {
    override suspend fun emit(value: UIState) {
        applyWatchlistState(value)
    }

    private suspend fun applyWatchlistState(state: UIState) {
        fragment.onWatchlistState(state)
    }
}

suspend fun HomeFragmentV2.collectWatchlistChanges() {
    // Suspends until the flow completes or the coroutine is cancelled.
    peekWatchlistViewModel().watchlistStateFlow().collect(WatchlistStateCollector(this))
}
