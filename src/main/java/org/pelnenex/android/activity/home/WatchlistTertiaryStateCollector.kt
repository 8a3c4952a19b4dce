/*
 * Relays every state from the watchlist view model's remove-state flow, unfiltered and in order,
 * to the fragment's onWatchlistRemoveState.
 */
package org.pelnenex.android.activity.home

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.common.UIState

class WatchlistTertiaryStateCollector(
    private val fragment: HomeFragmentV2
) : FlowCollector<UIState> {
    override suspend fun emit(value: UIState) {
        applyWatchlistTertiaryState(value)
    }

    private suspend fun applyWatchlistTertiaryState(state: UIState) {
        fragment.onWatchlistRemoveState(state)
    }
}

suspend fun HomeFragmentV2.collectWatchlistTertiaryChanges() {
    // The next state is not handled until onWatchlistRemoveState returns for the current one.
    peekWatchlistViewModel().watchlistRemoveStateFlow().collect(WatchlistTertiaryStateCollector(this))
}
