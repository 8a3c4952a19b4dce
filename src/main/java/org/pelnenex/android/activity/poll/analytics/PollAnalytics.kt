/*
 * Declares the poll analytics calls: a vote, a discussion expand or collapse, and a click on the
 * comments button. All of them suspend, so callers must invoke them from a coroutine.
 */
package org.pelnenex.android.activity.poll.analytics

import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation

interface PollAnalytics {
    suspend fun trackVoteOnPoll(
        pollId: String,
        author: String,
        selection: Int,
        symbol: String,
        question: String,
        timeRemaining: String,
        location: SymbolFeedAnalyticsLocation
    )

    suspend fun trackDiscussionState(isExpanded: Boolean)

    suspend fun trackDiscussionCommentClicked(pollDomain: PollDomain, symbol: String)

}
