/*
 * Values sent under the location key by the share, copy-link, join-live and report-slide events;
 * trackLeaveEvent uses its own leave and X strings instead.
 */
package org.pelnenex.android.activity.earningscall.analytics

enum class EarningsCallLocationProperties(val value: String) {
    SYMBOL_PAGE("symbol_page"),
    EXPLORE_PAGE("explore"),
    EARNINGS_CALENDAR("earnings_calendar"),
    HOME_PAGE("home_page"),
    DEEPLINK("deeplink"),
    EVENT_PLAYER("event_player"),
    UPCOMING_CTA("upcoming_cta"),
    LIVE_CTA("live_cta"),
    LIVE_EVENT("live_event"),
    EARNINGS_PLAYER("earnings_player")
}
