/*
 * Pairs a nullable message with a nullable response as the result of fetching one conversation.
 */
package org.pelnenex.android.activity.coversation.dto

import androidx.annotation.Keep
import org.pelnenex.android.activity.model.Response
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

@Keep
data class ConversationStreamResponse(
    val message: MessageDTOV2?,
    val response: Response?
)
