/*
 * A thread item read from JSON. Its message_id and anchor are optional, and entries holds nested
 * ThreadEntry items when present.
 */
package org.pelnenex.android.activity.threadedmessage.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThreadMessage(
    val type: ThreadMessageType,
    @SerializedName("message_id")
    val messageId: Long? = null,
    val anchor: Boolean? = null,
    val entries: List<ThreadEntry>? = null
)
