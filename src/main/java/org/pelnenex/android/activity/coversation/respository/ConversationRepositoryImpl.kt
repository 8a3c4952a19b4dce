/*
 * Fetches a conversation by message id from the stream service and returns the service's response
 * unchanged.
 */
package org.pelnenex.android.activity.coversation.respository

import javax.inject.Inject
import org.pelnenex.android.activity.coversation.dto.ConversationStreamResponse
import org.pelnenex.android.activity.streams.community.service.StreamServiceInterfaceV2

class ConversationRepositoryImpl @Inject constructor(
    private val streamServiceInterfaceV2: StreamServiceInterfaceV2
) : ConversationRepository {

    override suspend fun getConversation(messageId: String): ConversationStreamResponse {

        // The service's two extra arguments are always the fixed string "1", and any exception
        // from this call reaches the caller.
        streamServiceInterfaceV2.getConversationStream(messageId, "1", "1").let {
            return it

        }
    }

}
