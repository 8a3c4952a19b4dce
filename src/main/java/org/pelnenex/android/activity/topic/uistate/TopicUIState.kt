/*
 * Result states produced by TopicUseCaseImpl: a first page of mapped messages, a further page
 * requested with max, or a failure that carries no data.
 */
package org.pelnenex.android.activity.topic.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

sealed class TopicUIState : UIState {
    data class GetTopicMessagesSuccess(
        val response: MutableList<MessageDomain>
    ) : TopicUIState()

    object GetTopicMessagesFailure : TopicUIState()

    data class GetMoreTopicMessagesSuccess(
        val response: MutableList<MessageDomain>
    ) : TopicUIState()
}
