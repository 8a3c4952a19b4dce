/*
 * Models the threaded-conversation API response that Gson fills: a thread list, messages keyed by
 * string, an optional cursor and an optional pinned message.
 */
package org.pelnenex.android.activity.ui.fragment.User.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.Response
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessage

@Keep
data class ThreadedConversationResponse(
    val cursor: Cursor? = null,
    val threads: List<ThreadMessage>,
    val messages: Map<String, Message>,
    val response: Response,
    @SerializedName("pinned_message") val pinnedMessage: Message?,
)
