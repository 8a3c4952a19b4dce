/*
 * Screens an ad click is reported from; value becomes the location parameter.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class GAMAdAnalyticsLocation(val value: String) {
    HOME("home"),
    EXPLORE("explore"),
    WATCHLIST("watchlist"),
    SYMBOL_PAGE("symbol_page")
}
