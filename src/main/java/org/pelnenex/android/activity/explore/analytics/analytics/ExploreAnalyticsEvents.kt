/*
 * Explore analytics events, each paired with its snake-case string value.
 */
package org.pelnenex.android.activity.explore.analytics.analytics

enum class ExploreAnalyticsEvents(val value: String) {
        VIEW_EXPLORE_PAGE("view_explore_page")
    }
