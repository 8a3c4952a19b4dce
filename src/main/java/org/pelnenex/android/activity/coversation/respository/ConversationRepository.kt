package org.pelnenex.android.activity.coversation.respository

interface ConversationRepository {
    /**
     * The result is typed Any, so callers must check its type before use.
     */
    suspend fun getConversation(messageId: String): Any

}
