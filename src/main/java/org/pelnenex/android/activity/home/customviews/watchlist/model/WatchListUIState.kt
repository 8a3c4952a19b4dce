/*
 * Closed set of watchlist UI outcomes: success, which carries domain data and an already-present
 * flag, or a full-watchlist error.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import org.pelnenex.android.activity.common.UIState

sealed class WatchListUIState : UIState {
    data class WatchListUIStateSuccess(
        val domain: WatchlistDomain,
        val isAlreadyPresentedInWatchlist: Boolean = false
    ) : WatchListUIState()
    object WatchlistFullError : WatchListUIState()
}
