/*
 * Gson fills this from JSON: a Response, a Cursor, the DirectConversation and its messages, which
 * come from the "direct_messages" key.
 */
package org.pelnenex.android.activity.directmessage.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.Cursor
import org.pelnenex.android.activity.model.DirectConversation
import org.pelnenex.android.activity.model.Response

@Keep
data class DirectMessageConversationResponse(
    var response: Response?,
    var cursor: Cursor?,
    var conversation: DirectConversation?,
    @SerializedName("direct_messages") var directMessages: List<DirectMessageV2>? = null,
)
