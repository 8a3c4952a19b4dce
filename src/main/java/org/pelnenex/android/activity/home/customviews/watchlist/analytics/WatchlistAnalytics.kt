/*
 * Defines the suspend calls that report watchlist changes, sorting, filter toggles and other
 * home-screen watchlist events. On watchlist changes, attribution and campaignId default to null.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.analytics

interface WatchlistAnalytics {
    suspend fun trackWatchlistChange(
        symbol: String,
        action: WatchlistAnalyticsConstants,
        source: WatchlistUpdateSource,
        attribution: String? = null,
        campaignId: String? = null,
    )

    suspend fun trackSortWatchlist(sortType: String)

    suspend fun trackWatchlistFilter(selectedFilter: String)

    suspend fun trackCommonWatchlistEvent(event: WatchlistAnalyticsEvents)
}
