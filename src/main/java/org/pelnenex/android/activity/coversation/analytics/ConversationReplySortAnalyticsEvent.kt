/*
 * Maps each reply-sort tracking event to the name string sent to analytics.
 */
package org.pelnenex.android.activity.coversation.analytics

enum class ConversationReplySortAnalyticsEvent(
    val eventName: String,
) {
    OPEN_REPLY_SORT_MENU("open_reply_sort_menu"),
    TOGGLE_REPLY_SORT("toggle_reply_sort"),
}
