package org.pelnenex.android.activity.coversation.mapper

import org.pelnenex.android.activity.coversation.domain.ConversationDomain
import org.pelnenex.android.activity.threadedmessage.domain.LoadingDirection
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedMessageResponseV2

interface ConversationThreadedStreamMapper {
    /**
     * With no arguments given, reply sorting is off and the direction is NONE.
     */
    suspend fun createThreadedMessageDomain(threadedMessageResponse: ThreadedMessageResponseV2, replySortEnabled:Boolean = false, direction: LoadingDirection? = LoadingDirection.NONE): ConversationDomain
}
