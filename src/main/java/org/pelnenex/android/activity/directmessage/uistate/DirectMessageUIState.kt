/*
 * Result states for the direct-message screen: each operation has a success state and a failure
 * object, and list-bearing successes hold the whole current message list, not just the change.
 */
package org.pelnenex.android.activity.directmessage.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.directmessage.model.MappedDirectMessage

sealed class DirectMessageUIState : UIState {

    data class GetConversationSuccess(val response: List<MappedDirectMessage>) :
        DirectMessageUIState()

    object GetConversationFailure : DirectMessageUIState()

    data class AddMessageSuccess(val response: List<MappedDirectMessage>) :
        DirectMessageUIState()

    object AddMessageFailure : DirectMessageUIState()

    /**
     * Carries the repository's raw reply unmapped, as marking read leaves the list alone.
     */
    data class MarkMessageReadSuccess(val response: Any) : DirectMessageUIState()

    object MarkMessageReadFailure : DirectMessageUIState()

    data class SendDirectMessageSuccess(val response: List<MappedDirectMessage>) :
        DirectMessageUIState()

    object SendDirectMessageFailure : DirectMessageUIState()

}
