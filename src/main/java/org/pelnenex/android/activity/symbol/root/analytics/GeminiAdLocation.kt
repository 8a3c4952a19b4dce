/*
 * Places a GeminiAd click can come from; value is the string logged under UNIT.
 */
package org.pelnenex.android.activity.symbol.root.analytics

enum class GeminiAdLocation(val value: String) {
    EXPLORE_TRENDING("trending_explore"),
    WATCHLIST("watchlist"),
}
