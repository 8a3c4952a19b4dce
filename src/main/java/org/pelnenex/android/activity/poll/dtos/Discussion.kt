/*
 * Gson fills this from JSON, binding created_at, discussion_message and comments_count through
 * @SerializedName; createdAt stays unparsed text.
 */
package org.pelnenex.android.activity.poll.dtos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

@Keep
data class Discussion (

    val id: String?=null,
    @SerializedName("created_at") val createdAt: String?=null,
    @SerializedName("discussion_message") val discussionMessage: MessageDTOV2?=null,
    @SerializedName("comments_count") val commentsCount: Int?=null

)
