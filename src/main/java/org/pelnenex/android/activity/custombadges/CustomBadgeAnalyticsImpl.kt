/*
 * Turns a custom badge click into one analytics event whose properties hold the location's string
 * value and the tagline, sent through the injected AnalyticsManager.
 */
package org.pelnenex.android.activity.custombadges

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class CustomBadgeAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : CustomBadgeAnalytics {

    override suspend fun trackClick(location: CustomBadgeLocation, tagline: String) {
        // The location key comes from the shared constants; the tagline key is local to this
        // event.
        val params = mapOf(
            CommonAnalyticsConstants.LOCATION.value to location.value,
            "tagline" to tagline
        )
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = CustomBadgeEvent.CLICK_CUSTOM_BADGE.eventName,
                properties = params,
                eventType = "Other"
            )
        )
    }
}
