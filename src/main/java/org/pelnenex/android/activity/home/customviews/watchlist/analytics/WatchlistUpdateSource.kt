/*
 * Says where a watchlist change started; its value becomes the context property of the Update
 * Watchlist event.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.analytics

enum class WatchlistUpdateSource(val value: String) {
    TICKER("Ticker"),
    DISCOVER("Discover"),
    RANKING("Ranking"),
    TOP_CHANGERS("Top Changers"),
    ARTICLE_VIEWER("Article Viewer"),
    SEARCH("Search"),
    EARNINGS_CALL("Earnings Call")
}
