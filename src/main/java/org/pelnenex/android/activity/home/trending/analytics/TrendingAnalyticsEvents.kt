package org.pelnenex.android.activity.home.trending.analytics

/**
 * Trending analytics events
 * @param value event name
 */
enum class TrendingAnalyticsEvents(val value: String) {
    CHANGE_TRENDING_FILTER("change_trending_filter"),
    VIEW_ALL_TRENDING("view_all_trending"),
    /**
     * Unlike the others, this event name is a spaced phrase and is sent exactly as written.
     */
    CLICKED_ON_TRENDING_SYMBOL("Clicked on trending symbol")
}
