/*
 * Declares the suspending direct-message operations: send one message, mark a conversation read,
 * and load one page of a conversation limited by maxId, all taking nullable arguments.
 */
package org.pelnenex.android.activity.directmessage.repository

import org.pelnenex.android.activity.directmessage.model.DirectMessageConversationResponse
import org.pelnenex.android.activity.model.DirectMessageRequest
import org.pelnenex.android.activity.model.DirectMessageResponse

interface DirectMessageRepository {
    suspend fun sendDirectMessage(request: DirectMessageRequest?): DirectMessageResponse
    suspend fun markMessageRead(conversationId: String?): Any
    suspend fun getConversation(conversationId: String?, maxId: String?): DirectMessageConversationResponse
}
