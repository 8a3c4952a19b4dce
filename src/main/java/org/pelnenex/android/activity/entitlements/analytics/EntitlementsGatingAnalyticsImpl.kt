/*
 * Sends a navigation analytics event that records a hard-gating click on market lists together
 * with its location.
 */
package org.pelnenex.android.activity.entitlements.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class EntitlementsGatingAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
)  : EntitlementsGatingAnalytics {

    override suspend fun trackLocation(entitlementsAnalyticsLocation: EntitlementsAnalyticsLocation) {
        // The only property is the location name under the shared location key.
        val map = mapOf(
            CommonAnalyticsConstants.LOCATION.value to entitlementsAnalyticsLocation.locationName
        )
        // Every location reports the same event name; only the location property differs.
        val analyticsEvent = AnalyticsEvent(
            eventName = EntitlementsAnalyticsEvent.CLICKED_ON_MARKETS_LISTS_HARD_GATING.eventName,
            properties = map,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }
}
