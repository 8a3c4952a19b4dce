/*
 * Contract for one conversation's operations; each suspends and returns a UIState, which the
 * implementation fills with DirectMessageUIState values.
 */
package org.pelnenex.android.activity.directmessage.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.DirectMessage
import org.pelnenex.android.activity.model.DirectMessageRequest

interface DirectMessageUseCase {

    /**
     * With reload set, paging restarts from the first page.
     */
    suspend fun getConversation(conversationId: String, reload: Boolean): UIState

    suspend fun addMessage(message: DirectMessage): UIState

    suspend fun markMessageRead(conversationId: String): UIState

    suspend fun sendDirectMessage(request: DirectMessageRequest): UIState

}
