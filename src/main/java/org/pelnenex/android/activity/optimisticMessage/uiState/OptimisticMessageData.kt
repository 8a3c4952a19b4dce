/*
 * Sealed set of events for an optimistic post: a local message was posted, the post API replied,
 * or the post failed. Each event carries an optional analytics location, and each can be matched
 * to the same post through an optimisticId.
 */
package org.pelnenex.android.activity.optimisticMessage.uiState

import org.pelnenex.android.activity.common.model.MessageErrorType
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation

sealed class OptimisticMessageData {
    data class MessagePosted(
        val optimisticMessage: OptimisticMessage,
        val symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation?
    ) : OptimisticMessageData()

    /**
     * Unlike the other properties, type is a var, so a handler can change it after the event is
     * built.
     */
    data class PostMessageApiResponded(
        val message: Message,
        val optimisticId: String,
        var type: Int,
        val symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation?,
        val messageRepliedTo: Message?
    ) : OptimisticMessageData()

    data class PostMessageApiFailure(
        val optimisticId: String,
        val messageErrorType: MessageErrorType?,
        val symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation?
    ) : OptimisticMessageData()
}
