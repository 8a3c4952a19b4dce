package org.pelnenex.android.activity.discussable.analytics

import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties

/**
 * Analytics interface for discussable content.
 */
interface DiscussableAnalytics {
    /**
     * Tracks when user clicks on Discussion Comments button
     * Event: "Click Discussion Comments button"
     * Properties: symbol, discussion type, discussion id (empty when missing)
     */
    fun trackDiscussionCommentsClick(
        discussionId: String?,
        symbol: String,
        discussionType: DiscussionAnalyticsProperties,
    )

    /**
     * Tracks when user clicks on Share Discussion button
     * Event: "Click Share Discussion Button"
     * Properties: symbol, discussion type, discussion id (empty when missing)
     */
    fun trackShareDiscussionClick(
        discussionId: String?,
        symbol: String,
        discussionType: DiscussionAnalyticsProperties,
    )
}
