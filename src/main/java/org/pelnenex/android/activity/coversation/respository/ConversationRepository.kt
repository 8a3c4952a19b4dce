package org.pelnenex.android.activity.coversation.respository

import org.pelnenex.android.activity.coversation.dto.ConversationStreamResponse

interface ConversationRepository {
    /**
     * The service's conversation response, returned as is.
     */
    suspend fun getConversation(messageId: String): ConversationStreamResponse

}
