/*
 * Maps discussion analytics entries to the strings sent with events. Some entries, such as the
 * poll type, are sent as values rather than keys.
 */
package org.pelnenex.android.activity.poll.analytics

enum class DiscussionAnalyticsProperties(val propertyName:String) {
    DISCUSSION_ID("discussion_id"),
    DISCUSSION("discussion"),
    DISCUSSION_TYPE("discussion_type"),
    DISCUSSION_TYPE_POLL("poll"),
    DISUCSSION_MESSAGE_ID ("message_id"),
    DISCUSSION_COMMENT_COUNT("comment_count"),
    DISCUSSION_TYPE_EARNINGS_SUMMARY("earnings_summary_v1"),
    DISCUSSION_STATE("discussion_state"),
}
