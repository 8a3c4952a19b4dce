/*
 * Records one who-to-follow analytics event tagged with a screen location.
 */
package org.pelnenex.android.activity.ui.fragment.Discover.analytics

interface WhoToFollowAnalytics {
    suspend fun trackEvent(
        events: WhoToFollowAnalyticsEvents,
        location: WhoToFollowAnalyticsLocation,
    )
}
