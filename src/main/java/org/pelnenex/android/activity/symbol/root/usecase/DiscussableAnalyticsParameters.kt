/*
 * Groups the discussion and poll details that trackSymbolPageLoad in SymbolRootAnalytics accepts
 * as an optional argument.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import org.pelnenex.android.activity.poll.analytics.DiscussionState

data class DiscussableAnalyticsParameters(
    val isDiscussion: Boolean,
    val hasPoll: Boolean,
    val discussionMessageId: String,
    val discussionType: DiscussionAnalyticsProperties,
    val pollId: Int?,
    val discussionState: DiscussionState
)
