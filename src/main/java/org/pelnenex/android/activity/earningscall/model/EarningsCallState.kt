/*
 * Lists five call states, each bound to its lowercase JSON string through @SerializedName for Gson
 * and through value for other code.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class EarningsCallState(val value: String) {
    @SerializedName("none")
    NONE("none"),
    @SerializedName("pre_chat")
    PRE_CHAT("pre_chat"),
    @SerializedName("live")
    LIVE("live"),
    @SerializedName("post_chat")
    POST_CHAT("post_chat"),
    @SerializedName("ended")
    ENDED("ended")
}
