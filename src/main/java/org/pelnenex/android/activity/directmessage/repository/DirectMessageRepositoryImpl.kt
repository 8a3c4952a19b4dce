/*
 * Implements DirectMessageRepository by forwarding each call, arguments unchanged, to the injected
 * DirectMessageService and returning its result as is. Nothing is cached, mapped or caught here,
 * so any exception the service throws reaches the coroutine that called the repository. Dependency
 * injection builds the class through its @Inject constructor.
 */
package org.pelnenex.android.activity.directmessage.repository

import javax.inject.Inject
import org.pelnenex.android.activity.directmessage.model.DirectMessageConversationResponse
import org.pelnenex.android.activity.directmessage.service.DirectMessageService
import org.pelnenex.android.activity.model.DirectMessageRequest
import org.pelnenex.android.activity.model.DirectMessageResponse

class DirectMessageRepositoryImpl @Inject constructor(
    private val directMessageService: DirectMessageService
) : DirectMessageRepository {

    override suspend fun sendDirectMessage(request: DirectMessageRequest?): DirectMessageResponse {
        return directMessageService.sendDirectMessage(request)
    }

    override suspend fun markMessageRead(conversationId: String?): Any {
        return directMessageService.markMessageRead(conversationId)
    }

    override suspend fun getConversation(conversationId: String?, maxId: String?): DirectMessageConversationResponse {
        return directMessageService.getConversation(conversationId, maxId)
    }
}
