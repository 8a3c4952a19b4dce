/*
 * Turns referral actions into AnalyticsEvent objects and hands them to the injected
 * AnalyticsManager. Each method builds a two-entry property map of context and location. It pairs
 * that map with an event name and the fixed type "Navigation", then calls trackEvent.
 */
package org.pelnenex.android.activity.referrals.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class ReferralsAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : ReferralsAnalytics {
    override suspend fun trackReferralEvent(
        referralEvent: ReferralAnalyticEvents,
        context: String,
    ) {
        // The caller's context is passed through unchanged, while the location is always the
        // referral dashboard, whichever caller supplies the event.
        val map =
            mapOf(
                CommonAnalyticsConstants.CONTEXT.value to context,
                CommonAnalyticsConstants.LOCATION.value to ReferralLocation.REFERRAL_DASHBOARD.value,
            )
        val event =
            AnalyticsEvent(
                eventName = referralEvent.value,
                properties = map,
                eventType = "Navigation",
            )
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackReferralMenuClick() {
        // This method takes no arguments, so context and location are fixed to the hamburger menu
        // and main menu constants.
        val map =
            mapOf(
                CommonAnalyticsConstants.CONTEXT.value to CommonAnalyticsConstants.HAMBURGER_MENU.value,
                CommonAnalyticsConstants.LOCATION.value to CommonAnalyticsConstants.MAIN_MENU.value,
            )
        val event =
            AnalyticsEvent(
                eventName = ReferralAnalyticEvents.REFERRAL_MENU_CLICKED.value,
                properties = map,
                eventType = "Navigation",
            )
        analyticsManager.trackEvent(event)
    }
}
