package org.pelnenex.android.activity.home.trending.analytics

/**
 * Trending analytics events property
 * @param value value name
 */
enum class TrendingAnalyticsEventsProperty(val value: String) {
    HOME("home"),
    EXPLORE("explore"),
    /**
     * FILTER and SUMMARY also serve as property keys in TrendingAnalyticsImpl.
     */
    FILTER("filter"),
    TRENDING_LISTS("trending_lists"),
    SUMMARY("summary")
}
