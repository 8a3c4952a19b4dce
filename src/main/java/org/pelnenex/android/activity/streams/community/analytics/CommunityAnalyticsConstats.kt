/*
 * String values for the stream-visit analytics event, read through value: its name, property keys,
 * context values and tab names.
 */
package org.pelnenex.android.activity.streams.community.analytics

enum class CommunityAnalyticsConstats(val value: String) {
    VIEWED_STREAM_EVENT("Viewed Streams"),
    VIEWED_STREAM_TITLE("Stream Title"),
    DEFAULT_LANDING_CONTEXT("default_landing"),
    TAB_SWITCH_CONTEXT("tab_switch"),
    FILTER_SWITCH_CONTEXT("filter_switch"),
    LATEST_TAB("latest"),
    POPULAR_TAB("popular"),
    FILTER("filter"),
}
