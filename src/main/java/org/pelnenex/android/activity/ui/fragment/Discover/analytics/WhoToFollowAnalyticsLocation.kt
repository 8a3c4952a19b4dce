/*
 * The string value is sent as the location property of each who-to-follow event.
 */
package org.pelnenex.android.activity.ui.fragment.Discover.analytics

enum class WhoToFollowAnalyticsLocation(val value: String) {
    WHO_TO_FOLLOW_LOCATION(value = "who_to_follow"),
    DISCOVER_LOCATION(value = "discover_screen"),
    EXPLORE_LOCATION(value = "explore")
}
