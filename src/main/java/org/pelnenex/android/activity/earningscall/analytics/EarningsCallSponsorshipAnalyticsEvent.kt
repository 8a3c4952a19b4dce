/*
 * Holds the analytics event names sent for sponsorship clicks, banner dismissals and message
 * views.
 */
package org.pelnenex.android.activity.earningscall.analytics

enum class EarningsCallSponsorshipAnalyticsEvent(val value: String){
    CLICK_EVENT_SPONSORHSIP("click_event_sponsorship"),
    DISMISS_SPONSORSHIP_BANNER("dismiss_sponsorship_banner"),
    VIEW_SPONSORSHIP_MESSAGE("view_sponsor_message"),
}
