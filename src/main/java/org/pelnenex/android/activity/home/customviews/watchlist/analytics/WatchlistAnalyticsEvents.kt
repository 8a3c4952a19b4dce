/*
 * Lists the event names sent as AnalyticsEvent.eventName. The value string, not the constant's
 * name, is what reaches analytics, so editing a value changes the tracked event.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.analytics

enum class WatchlistAnalyticsEvents(val value: String) {
    UPDATE_WATCHLIST("Update Watchlist"),
    CLICKED_WATCHLIST_SORT("Clicked on watchlist filter"),
    TOGGLE_WATCHLIST_FILTER("toggle_watchlist_filter"),
    SORT_WATCHLIST("Sort Watchlist"),
    CLICKED_ON_WATCHLIST_EDIT("Clicked on watchlist edit/add")
}
