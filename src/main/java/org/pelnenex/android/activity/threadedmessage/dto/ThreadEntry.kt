/*
 * One entry inside a thread, read by Gson from type, message_id and an optional anchor flag.
 */
package org.pelnenex.android.activity.threadedmessage.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThreadEntry(
    val type: ThreadMessageType,
    @SerializedName("message_id")
    val messageId: Long,
    val anchor: Boolean? = null
)
