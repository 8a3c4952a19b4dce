/*
 * Holds the event name strings sent to analytics for discussion actions; each constant carries its
 * exact name in eventName.
 */
package org.pelnenex.android.activity.discussable.analytics

/**
 * Event names for discussable analytics
 */
enum class DiscussableAnalyticsEvent(val eventName: String) {
    CLICK_SHARE_DISCUSSION_BUTTON("Click Share Discussion Button"),
    CLICK_DISCUSSION_COMMENTS_BUTTON("Click Discussion Comments button"),
    CLICK_DISCUSSION_TAB("click_discussion_tab"),
}
