/*
 * Holds strings used in watchlist events both as property keys (count, tickers, symbol) and as
 * property values (Add, Remove, and the Watchlist context).
 */
package org.pelnenex.android.activity.home.customviews.watchlist.analytics

enum class WatchlistAnalyticsConstants(val value: String) {
    WATCHLIST_COUNT("Watchlist Count"),
    WATCHLIST_TICKERS("Watchlist Tickers"),
    ADD("Add"),
    REMOVE("Remove"),
    WATCHLIST("Watchlist"),
    WATCHLIST_SYMBOLS("Symbol")
}
