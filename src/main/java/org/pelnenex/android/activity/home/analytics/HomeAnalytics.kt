/*
 * Contract for home-screen analytics: navigation clicks with an optional filter, page views, and
 * generic home events.
 */
package org.pelnenex.android.activity.home.analytics

import org.pelnenex.android.activity.home.trending.domain.FilterOption

interface HomeAnalytics {
    suspend fun trackNavigationItem(navItem: String, filterOption: FilterOption?)
    suspend fun trackHomePageViewed()
    suspend fun trackEvent(homeAnalyticEvent: HomeAnalyticsEvents)
}
