/*
 * Thread info read by Gson, mapping snake_case keys onto the parent and reply-to ids.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationDTO(
    @SerializedName("parent_message_id") val parentMessageId: Long,
    @SerializedName("in_reply_to_message_id") val inReplyToMessageId: Long?,
    val parent: Boolean = false,
    val replies: Int = 0,
    val discussion: Boolean = false,
    var messages: List<MessageDTOV2>? = null
)
