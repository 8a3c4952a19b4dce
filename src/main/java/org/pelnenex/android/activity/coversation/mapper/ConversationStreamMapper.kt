/*
 * Declares how a conversation's message DTOs become domain messages, with a MessageDomainFF value
 * supplied to the mapping of each message.
 */
package org.pelnenex.android.activity.coversation.mapper

import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageDomainFF

interface ConversationStreamMapper {
    suspend fun mapConversationStream(messages: List<MessageDTOV2>, messageDomainFF: MessageDomainFF): List<MessageDomain>
}
