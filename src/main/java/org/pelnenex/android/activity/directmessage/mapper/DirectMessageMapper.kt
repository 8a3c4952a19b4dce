/*
 * Contract for building the displayed direct-message list: a conversation page is appended to the
 * end, a single new message goes at the front, and the updated list is returned.
 */
package org.pelnenex.android.activity.directmessage.mapper

import org.pelnenex.android.activity.directmessage.model.DirectMessageConversationResponse
import org.pelnenex.android.activity.directmessage.model.DirectMessageV2
import org.pelnenex.android.activity.directmessage.model.MappedDirectMessage

interface DirectMessageMapper {
    fun addConversationMessages(
        currentMessages: MutableList<MappedDirectMessage>,
        conversationResponse: DirectMessageConversationResponse
    ): MutableList<MappedDirectMessage>

    fun prependMessage(
        currentMessages: MutableList<MappedDirectMessage>,
        message: DirectMessageV2
    ): MutableList<MappedDirectMessage>
}
