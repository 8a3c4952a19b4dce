/*
 * Filters the watchlist view model's socket-update flow down to SymbolSocketUpdate states and
 * passes each one's watchlist item to the fragment's onWatchlistItemUpdated.
 */
package org.pelnenex.android.activity.home

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.watchlist.uistate.WatchlistUIStateV2

class SymbolSocketUpdateCollector(
    private val fragment: HomeFragmentV2
) : FlowCollector<UIState> {
    override suspend fun emit(value: UIState) {
        handleSymbolSocketUpdate(value)
    }

    private suspend fun handleSymbolSocketUpdate(state: UIState) {
        // Every other UIState arriving on this flow is dropped without effect.
        if (state is WatchlistUIStateV2.SymbolSocketUpdate) {
            fragment.onWatchlistItemUpdated(state.watchlistViewItem)
        }
    }
}

suspend fun HomeFragmentV2.collectSymbolSocketUpdates() {
    peekWatchlistViewModel().symbolSocketUpdateFlow().collect(SymbolSocketUpdateCollector(this))
}
