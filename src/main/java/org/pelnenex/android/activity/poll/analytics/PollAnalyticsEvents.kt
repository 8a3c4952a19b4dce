/*
 * Event names sent to analytics, one for each tracking method in PollAnalyticsImpl.
 */
package org.pelnenex.android.activity.poll.analytics

enum class PollAnalyticsEvents(val value: String) {
    VOTE_ON_POLL("Vote on Poll"),
    CLICK_DISCUSSION_COMMENT("Click Discussion Comments button"),
    TOGGLE_DISCUSSION_STATE("toggle_discussion_state")
}
