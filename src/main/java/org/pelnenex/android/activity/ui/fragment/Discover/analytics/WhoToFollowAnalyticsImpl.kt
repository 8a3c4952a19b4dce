/*
 * Turns a who-to-follow event and location into an AnalyticsEvent and passes it to
 * AnalyticsManager.
 */
package org.pelnenex.android.activity.ui.fragment.Discover.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class WhoToFollowAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : WhoToFollowAnalytics {

    override suspend fun trackEvent(
        events: WhoToFollowAnalyticsEvents,
        location: WhoToFollowAnalyticsLocation,
    ) {
        // Only two properties are sent: the location's string value and a fixed user-discovery
        // context, so every event gets the same context whatever the location.
        val propertyMap = mapOf(
            CommonAnalyticsConstants.LOCATION.value to location.value,
            CommonAnalyticsConstants.CONTEXT.value to CommonAnalyticsConstants.USER_DISCOVERY.value
        )

        // The event name is events.value, and "Navigation" is passed unchanged for every event.
        val analyticsEvent =
            AnalyticsEvent(events.value, propertyMap, "Navigation")
        analyticsManager.trackEvent(analyticsEvent)

    }
}
