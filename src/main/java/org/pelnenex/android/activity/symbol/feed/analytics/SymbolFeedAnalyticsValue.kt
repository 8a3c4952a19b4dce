/*
 * Tab values sent by trackSymbolStreamTabClicked, which reports every tab other than the latest
 * tab as TRENDING.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class SymbolFeedAnalyticsValue(val valueName: String) {
    LATEST("latest"),
    TRENDING("trending")
}
