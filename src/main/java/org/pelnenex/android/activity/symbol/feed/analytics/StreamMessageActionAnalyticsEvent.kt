/*
 * Event names for message and user actions. They are held in eventName rather than value, and each
 * is a title-cased phrase with spaces, such as "Follow User".
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class StreamMessageActionAnalyticsEvent(val eventName: String) {
    CLICK_MESSAGE_MENU("Click Message Dropdown Menu"),
    LIKE_MESSAGE("Like Message"),
    SOCIAL_SHARE_MESSAGE("Social Share Message"),
    COPY_LINK_MESSAGE("Copy Link Message"),
    VIEW_ADVANCED_SEARCH_RESULTS("View Advanced Search Results"),

    FOLLOW_USER("Follow User"),
    UNFOLLOW_USER("Unfollow User"),
    BLOCK_USER("Block User"),
    REPORT_USER("Report User"),
    MUTE_USER("Mute User")
}
