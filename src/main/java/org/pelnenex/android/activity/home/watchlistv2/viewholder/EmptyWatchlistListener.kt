/*
 * Callback fired when the empty-watchlist row is tapped.
 */
package org.pelnenex.android.activity.home.watchlistv2.viewholder

interface EmptyWatchlistListener {
    fun onEmptyWatchlistClick()
}
