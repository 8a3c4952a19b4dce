/*
 * Event names for ad tracking; each is sent as the string held in value.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class GAMAdAnalyticsEvents(val value: String) {
    UPDATE_WATCHLIST("Update Watchlist"),
    CLICKED_ON_AD_CAMPAIGN("clicked_on_ad_campaign")
}
