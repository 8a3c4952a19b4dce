/*
 * Screens where a gating click is tracked, each mapped to the location string sent with the
 * analytics event.
 */
package org.pelnenex.android.activity.entitlements.analytics

enum class EntitlementsAnalyticsLocation(
    val locationName: String,
) {
    TRENDING("trending"),
    MOST_ACTIVE("most_active"),
    WATCHERS("watchers"),
    SYMBOL_PAGE_ST_DATA("symbol_page_ST_data"),
    BULLISH("top_bullish"),
    BEARISH("top_bearish"),
}
