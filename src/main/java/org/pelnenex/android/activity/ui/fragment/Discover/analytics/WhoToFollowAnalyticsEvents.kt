/*
 * The string value, not the enum constant's name, becomes the recorded analytics event name.
 */
package org.pelnenex.android.activity.ui.fragment.Discover.analytics

enum class WhoToFollowAnalyticsEvents(val value: String) {
    FOLLOW_USER("Follow User"),
    CLICKED_ON_USER_PROFILE("clicked_on_user_profile"),
    CLICKED_ON_INFO_ICON("clicked_on_info_icon"),
    CLICKED_ON_VIEW_ALL("clicked_on_view_all")
}
