/*
 * Turns each price-since-post interaction into one AnalyticsEvent with a one-entry parameter map
 * and passes it to the analytics manager. These calls are not suspending and write no log. A share
 * always reports the message-details location, a message view reports the caller's location, and a
 * pill click reports the symbol instead of a location. The third constructor argument is "Other"
 * for shares and "Navigation" for the other two events.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class PriceSincePostAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) : PriceSincePostAnalytics {
    /**
     * The location is fixed, so a share is reported as coming from message details whatever screen
     * started it.
     */
    override fun trackSocialShare() {
        val params = mapOf(
            CommonAnalyticsConstants.LOCATION.value to PriceSincePostAnalyticsLocation.MESSAGE_DETAILS.value
        )
        val customAnalyticsEvent =
            AnalyticsEvent(
                PriceSincePostAnalyticsEvent.SHARE_SOCIAL_MESSAGE.value,
                params,
                "Other"
            )
        analyticsManager.trackEvent(customAnalyticsEvent)
    }

    override fun trackViewMessageDetails(location: PriceSincePostAnalyticsLocation) {
        val params = mapOf(
            CommonAnalyticsConstants.LOCATION.value to location.value
        )
        val customAnalyticsEvent =
            AnalyticsEvent(
                PriceSincePostAnalyticsEvent.VIEW_MESSAGE_DETAILS_EVENT.value,
                params,
                "Navigation"
            )
        analyticsManager.trackEvent(customAnalyticsEvent)
    }

    override fun trackPricePillClick(symbol: String) {
        val params = mapOf(
            CommonAnalyticsConstants.SYMBOL.value to symbol
        )
        val customAnalyticsEvent =
            AnalyticsEvent(
                PriceSincePostAnalyticsEvent.CLICK_PRICE_SINCE_POST_PILL_EVENT.value,
                params,
                "Navigation"
            )
        analyticsManager.trackEvent(customAnalyticsEvent)
    }
}
