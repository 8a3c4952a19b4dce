/*
 * Maps JSON type strings to constants through SerializedName. UNTHREADED_MESSAGE has no
 * annotation, so Gson matches it by its constant name.
 */
package org.pelnenex.android.activity.threadedmessage.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ThreadMessageType {
    @SerializedName("timeline-message")
    TIMELINE,

    @SerializedName("conversation-thread")
    CONVERSATION,

    @SerializedName("message")
    MESSAGE,
    UNTHREADED_MESSAGE
}
