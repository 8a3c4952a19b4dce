package org.pelnenex.android.activity.symbol.feed.listeners

import org.pelnenex.android.activity.common.UIState

/**
 * Trending symbol listener when a certain tab/feed is clicked.
 * */
interface TrendingSymbolFeedListener {

    // Trending feed listeners
    fun onFeedOptionsLoaded(options: List<*>, lastSelected: UIState)
    /**
     * The flag lets a state change be reported without firing analytics.
     */
    fun onTabStateChanged(symbolFeedTabUiState: UIState, fireAnalyticsEvent: Boolean)
    fun onTabSelected(symbolFeedTabUiState: UIState)

}
