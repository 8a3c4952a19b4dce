/*
 * Pairs a message type string, written as message_type, with an optional payload for Gson
 * serialization.
 */
package org.pelnenex.android.activity.socket.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SocketConfig(
    @SerializedName("message_type") val messageType: String,
    val payload: Payload? = null
)
