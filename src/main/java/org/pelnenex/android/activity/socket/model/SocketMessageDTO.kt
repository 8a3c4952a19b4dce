/*
 * Gson maps message_type onto the enum, null for unknown names, and keeps payload as raw JSON.
 */
package org.pelnenex.android.activity.socket.model

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

@Keep
data class SocketMessageDTO(
    @SerializedName("message_type") val messageType: SocketMessageType?,
    val payload: JsonElement?
)
