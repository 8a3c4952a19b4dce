/*
 * Turns each sponsorship interaction into an analytics event and hands it to the injected
 * analytics manager. Every method builds a string map of the symbol, the event type's value and
 * the sponsor name. It wraps that map in an AnalyticsEvent named from
 * EarningsCallSponsorshipAnalyticsEvent, with the literal "Action" as the third argument, then
 * suspends on trackEvent. Only the click path adds a "unit" entry taken from the sponsorship
 * context.
 */
package org.pelnenex.android.activity.earningscall.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager

class EarningsCallSponsorshipAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) :
    EarningsCallSponsorshipAnalytics {

    override suspend fun trackDismissBanner(
        symbol: String,
        eventType: EarningsCallAnalyticsEventType,
        sponsorName: String
    ) {
        val params = mutableMapOf(
            "symbol" to symbol,
            "event_type" to eventType.value,
            "sponsor" to sponsorName,
        )

        // The event name is the enum's string, here "dismiss_sponsorship_banner".
        val event = AnalyticsEvent(
            EarningsCallSponsorshipAnalyticsEvent.DISMISS_SPONSORSHIP_BANNER.value,
            params,
            "Action"
        )

        analyticsManager.trackEvent(event)
    }

    override suspend fun trackViewMessage(
        symbol: String,
        eventType: EarningsCallAnalyticsEventType,
        sponsorName: String
    ) {
        val params = mutableMapOf(
            "symbol" to symbol,
            "event_type" to eventType.value,
            "sponsor" to sponsorName,
        )

        // Same parameters as a dismissal; only the event name differs, "view_sponsor_message".
        val event = AnalyticsEvent(
            EarningsCallSponsorshipAnalyticsEvent.VIEW_SPONSORSHIP_MESSAGE.value,
            params,
            "Action"
        )

        analyticsManager.trackEvent(event)
    }

    override suspend fun trackClick(
        sponsorshipContext: EarningsCallSponsorshipContext,
        symbol: String,
        eventType: EarningsCallAnalyticsEventType,
        sponsorName: String
    ) {
        // The "unit" key carries the placement string, so a click on the LOGO context sends "logo"
        // alongside symbol, event type and sponsor.
        val params = mutableMapOf(
            "unit" to sponsorshipContext.value,
            "symbol" to symbol,
            "event_type" to eventType.value,
            "sponsor" to sponsorName,
        )

        val event = AnalyticsEvent(
            EarningsCallSponsorshipAnalyticsEvent.CLICK_EVENT_SPONSORHSIP.value,
            params,
            "Action"
        )

        analyticsManager.trackEvent(event)
    }

    companion object
}
