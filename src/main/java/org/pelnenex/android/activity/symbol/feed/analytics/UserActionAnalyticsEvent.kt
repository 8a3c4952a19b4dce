package org.pelnenex.android.activity.symbol.feed.analytics

/**
 * Analytics event names for user-related actions in symbol feed context.
 */
enum class UserActionAnalyticsEvent(val eventName: String) {
    /**
     * eventName is sent verbatim, so editing a string changes the reported event name.
     */
    FOLLOW_USER("Follow User"),
    UNFOLLOW_USER("Unfollow User"),
    BLOCK_USER("Block User"),
    REPORT_USER("Report User"),
    MUTE_USER("Mute User"),
    SUBSCRIBE_TO_NOTIFICATION("Subscribe to Notifications"),
    UNSUBSCRIBE_TO_NOTIFICATION("Unsubscribe to Notifications"),
    SEND_DM("Send DM"),
}
