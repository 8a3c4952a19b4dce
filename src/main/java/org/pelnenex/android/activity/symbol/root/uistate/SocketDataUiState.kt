/*
 * Describes outcomes for a message from a socket: two singletons, for a message not received or
 * not matching filters, and two successes wrapping either a Message or a MessageDomain.
 */
package org.pelnenex.android.activity.symbol.root.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

sealed class SocketDataUiState : UIState {

    object MessageNotMatchingFilters : SocketDataUiState()
    object MessageNotReceived : SocketDataUiState()

    data class MessageReceivedSuccess(
        val message: Message
    ) : SocketDataUiState()
    data class MessageReceivedSuccessV2(
        val messageDomain: MessageDomain
    ) : SocketDataUiState()
}
