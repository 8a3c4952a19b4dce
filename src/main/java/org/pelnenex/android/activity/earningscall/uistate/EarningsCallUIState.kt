/*
 * Models every outcome the earnings call screen can be told about as one sealed hierarchy. Data
 * class variants carry a result payload, such as chat lists, initialization data or a transcript,
 * while object variants signal a failure or an outcome with nothing to carry. Because the
 * hierarchy is sealed, a when over it can be exhaustive without an else branch.
 */
package org.pelnenex.android.activity.earningscall.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptDomain

sealed class EarningsCallUIState : UIState {
    data class BlockUserSuccess(val response: List<EarningsCallChatDomain>) : EarningsCallUIState()
    data class EarningsCallGetChatMessagesSuccess(val response: List<EarningsCallChatDomain>) : EarningsCallUIState()
    data class EarningsCallAddChatMessageSuccess(val response: List<EarningsCallChatDomain>) : EarningsCallUIState()
    /**
     * The star projection leaves the element type open, so readers get elements as Any? and must
     * check their type themselves.
     */
    data class EarningsCallGetStreamsSuccess(val response: List<*>) : EarningsCallUIState()
    data class GetSymbolEarningsCallDataSuccess(val response: EarningsCallInitializationDomain) :
        EarningsCallUIState()

    data class EarningsCallVideoEventStreamsSuccess(val response: EarningsCallInitializationDomain) :
        EarningsCallUIState()

    /**
     * Private, so callers cannot read the message; it still takes part in the generated equals,
     * hashCode and toString.
     */
    data class SendEarningsCallChatMessageSuccess(private val response: EarningsCallChatMessage) :
        EarningsCallUIState()

    data class EarningsCallTranscriptHistorySuccess(val response: EarningsCallTranscriptDomain) :
        EarningsCallUIState()

    data class EarningsCallSocketEventSuccess(val response: EarningsCallInitializationDomain) :
        EarningsCallUIState()

    /**
     * Payload-free states are singletons, so a when can match them by is or by equality, and every
     * emission is the same instance.
     */
    object GetSymbolEarningsCallNullStream : EarningsCallUIState()
    object SendEarningsCallChatMessageFailure : EarningsCallUIState()
    object EarningsCallVideoEventStreamsFailure : EarningsCallUIState()
    object GetSymbolEarningsCallDataFailure : EarningsCallUIState()
    object EarningsCallGetChatMessagesFailure : EarningsCallUIState()
    object BlockUserFailure : EarningsCallUIState()
    object EarningsCallChatMessageNotAdded : EarningsCallUIState()
    object EarningsCallClearChatMessagesSuccess : EarningsCallUIState()
    object EarningsCallSendReactionCompleted : EarningsCallUIState()
    object EarningsCallSocketEventFailure : EarningsCallUIState()
    object EarningsCallGetStreamsFailure : EarningsCallUIState()
    object EarningsCallTranscriptHistoryNoOp : EarningsCallUIState()
    object EarningsCallTranscriptHistoryFailure : EarningsCallUIState()
}
