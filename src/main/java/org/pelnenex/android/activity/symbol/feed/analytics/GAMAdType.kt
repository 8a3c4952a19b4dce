/*
 * Kinds of ad, each with its string form held in value.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class GAMAdType(val value: String) {
    WATCHLIST("watchlist"),
    COMPANY_FOLLOW("company_follow"),
    REDIRECT("redirect")
}
