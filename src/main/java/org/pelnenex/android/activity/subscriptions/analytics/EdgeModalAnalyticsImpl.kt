/*
 * Turns each Edge modal click into an AnalyticsEvent and passes it to AnalyticsManager. Both
 * methods build the same event shape: a name from EdgeModalEvents, one property keyed by
 * EdgeModalAnalyticsProperties.LOCATION holding the location's string, and the event type
 * Navigation.
 */
package org.pelnenex.android.activity.subscriptions.analytics

import javax.inject.Inject

import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager

class EdgeModalAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : EdgeModalAnalytics {
    override suspend fun logCheckOutEdgeClicked(location: EdgeModalLocation) {
        // For example, PROFILE_PAGE produces the event Click_Check_Out_Edge with the property
        // location set to user profile.
        val analyticsEvent = AnalyticsEvent(
            eventName = EdgeModalEvents.CHECK_OUT_EDGE_CLICKED.value,
            properties = mapOf(
                EdgeModalAnalyticsProperties.LOCATION.value to location.value
            ),
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun logEdgeSubscriberBadgeClicked(location: EdgeModalLocation) {
        val analyticsEvent = AnalyticsEvent(
            eventName = EdgeModalEvents.EDGE_SUBSCRIBER_BADGE_CLICKED.value,
            properties = mapOf(
                EdgeModalAnalyticsProperties.LOCATION.value to location.value
            ),
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }
}
