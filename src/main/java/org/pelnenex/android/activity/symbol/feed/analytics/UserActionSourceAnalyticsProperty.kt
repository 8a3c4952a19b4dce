/*
 * Screens an action can come from, sent as each event's context value.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class UserActionSourceAnalyticsProperty(val propertyName: String) {
    TICKER("Ticker"),
    STREAM("Stream"),
    PROFILE("Profile"),
    LIVE_EVENT("live_event"),
}
