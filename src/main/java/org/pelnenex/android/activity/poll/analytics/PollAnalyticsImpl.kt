/*
 * Builds analytics events for poll votes, discussion expand or collapse, and discussion comment
 * clicks, then passes each one to AnalyticsManager. Every method fills a fresh map keyed by enum
 * property names. It wraps the map in an AnalyticsEvent named from PollAnalyticsEvents, with the
 * same third argument each time. It then logs the event under one Timber tag before tracking it.
 * No state is kept between calls.
 */
package org.pelnenex.android.activity.poll.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

import timber.log.Timber

class PollAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager):PollAnalytics {


    override suspend fun trackVoteOnPoll(
        pollId: String,
        author: String,
        selection: Int,
        symbol: String,
        question: String,
        timeRemaining: String,
        location: SymbolFeedAnalyticsLocation
    ) {
        // The location key comes from shared constants, while the other keys come from
        // PollAnalyticsProperties. Selection stays an Int, and every other value is a string.
        val properties: MutableMap<String, Any> = mutableMapOf()
        properties[CommonAnalyticsConstants.LOCATION.value] = location.valueName
        properties[PollAnalyticsProperties.POLL_ID.propertyName] = pollId
        properties[PollAnalyticsProperties.AUTHOR.propertyName] = author
        properties[PollAnalyticsProperties.SELECTION.propertyName] = selection
        properties[PollAnalyticsProperties.SYMBOL.propertyName] = symbol
        properties[PollAnalyticsProperties.QUESTION.propertyName] = question
        properties[PollAnalyticsProperties.TIME_REMAINING.propertyName] = timeRemaining
        val event= AnalyticsEvent(
            PollAnalyticsEvents.VOTE_ON_POLL.value,
            properties,
            "Other"
        )
        // The debug log is written before tracking, so it appears even when trackEvent does not
        // complete.
        Timber.tag("PollAnalytics").d("trackVoteOnPoll: $event")
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackDiscussionState(isExpanded: Boolean) {
        val properties: MutableMap<String, Any> = mutableMapOf()
        // true is sent as the expanded value, false as the collapsed one.
        properties[DiscussionAnalyticsProperties.DISCUSSION_STATE.propertyName] = if (isExpanded) DiscussionState.EXPANDED.value else DiscussionState.COLLAPSED.value
        val event= AnalyticsEvent(
            PollAnalyticsEvents.TOGGLE_DISCUSSION_STATE.value,
            properties,
            "Other"
        )
        Timber.tag("PollAnalytics").d("trackDiscussionState: $event")
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackDiscussionCommentClicked(pollDomain: PollDomain, symbol: String) {
        // The value type is Any? because the message id and comment count are null when the poll
        // has no discussion domain. Those keys are then stored with null values rather than left
        // out.
        val properties: MutableMap<String, Any?> = mutableMapOf()
        // The numeric poll id becomes a string, matching the string pollId that trackVoteOnPoll
        // sends.
        properties[PollAnalyticsProperties.POLL_ID.propertyName] = pollDomain.id.toString()
        properties[DiscussionAnalyticsProperties.DISUCSSION_MESSAGE_ID.propertyName] = pollDomain.discussionDomain?.discussionMessageId
        properties[PollAnalyticsProperties.SYMBOL.propertyName] = symbol
        // The type value reuses an enum entry's string, so it is sent as "poll".
        properties[DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName] = DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL.propertyName
        properties[DiscussionAnalyticsProperties.DISCUSSION_COMMENT_COUNT.propertyName] = pollDomain.discussionDomain?.commentCount

        val event= AnalyticsEvent(
            PollAnalyticsEvents.CLICK_DISCUSSION_COMMENT.value,
            properties,
            "Other"
        )
        Timber.tag("PollAnalytics").d("trackDiscussionCommentClicked: $event")
        analyticsManager.trackEvent(event)
    }

    companion object {

    }
}
