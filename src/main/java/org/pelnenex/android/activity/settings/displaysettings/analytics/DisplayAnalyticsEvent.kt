/*
 * These are the names of display toggle events; value is the string sent as the event name.
 */
package org.pelnenex.android.activity.settings.displaysettings.analytics

/** Keys that represent analytics events */
enum class DisplayAnalyticsEvent(val value: String) {
    TOGGLE_LOGOS_ON_CASHTAGS("toggle_logos_on_cashtags"),
    TOGGLE_SHOW_POLLS_SETTING("toggle_show_polls_setting"),
    TOGGLE_SHOW_EARNINGS_SETTING("toggle_show_earnings_summaries"),
    TOGGLE_SHOW_SENTIMENT_SETTING("toggle_show_sentiment")
}
