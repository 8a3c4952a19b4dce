/*
 * Turns a subscription-prompt event into an AnalyticsEvent with a fixed location and context, then
 * hands it to the shared AnalyticsManager.
 */
package org.pelnenex.android.activity.ui.fragment.User.analytcs

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class PromoteSubscriptionAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : PromoteSubscriptionAnalytics {

    override suspend fun trackEvent(events: PromoteSubscriptionAnalyticsEvents) {
        // Every event gets the same two properties and the category "Navigation"; only the event
        // name differs between constants.
        val payload = AnalyticsEvent(
            events.value,
            mapOf(
                CommonAnalyticsConstants.LOCATION.value to PromoteSubscriptionAnalyticsLocation.PROMOTE_SUBSCRIPTION_LOCATION.value,
                CommonAnalyticsConstants.CONTEXT.value to CommonAnalyticsConstants.PROFILE_SCREEN.value
            ),
            "Navigation"
        )
        analyticsManager.trackEvent(payload)
    }
}
