/*
 * Maps each ad analytics context to the string value sent with it.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class GAMAdAnalyticsContext(val value: String) {
    WATCHLIST_AD_CAMPAIGN("watchlist_ad_campaign")
}
