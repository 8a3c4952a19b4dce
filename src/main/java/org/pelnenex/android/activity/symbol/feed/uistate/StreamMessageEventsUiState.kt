/*
 * Sealed UIState for live message updates, so a when over it can cover both cases without an else
 * branch.
 */
package org.pelnenex.android.activity.symbol.feed.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.MessageUpdateEventType
import org.pelnenex.android.activity.symbol.feed.model.PollUpdateForMessageDomain

sealed class StreamMessageEventsUiState : UIState {
    data class MessageUpdateEvent(
        val messageId: Long,
        val eventType: MessageUpdateEventType
    ) : StreamMessageEventsUiState()

    /**
     * Poll updates come as one domain object, with no separate message id field.
     */
    data class MessageUpdateEventWithPoll(val pollUpdateForMessageDomain: PollUpdateForMessageDomain) :

        StreamMessageEventsUiState()
}
