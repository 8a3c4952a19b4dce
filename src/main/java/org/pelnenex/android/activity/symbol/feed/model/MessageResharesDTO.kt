/*
 * Gson model of a message's reshare data: its count, three deletion flags and the reshared
 * message, which may be null.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When JSON keys are absent, the count stays at zero and the flags stay false.
 */
@Keep
data class MessageResharesDTO(
    @SerializedName("reshared_count")
    val resharedCount: Int = 0,
    @SerializedName("reshared_deleted")
    val resharedDeleted: Boolean = false,
    @SerializedName("reshared_user_deleted")
    val resharedUserDeleted: Boolean = false,
    @SerializedName("parent_reshared_deleted")
    val parentResharedDeleted: Boolean = false,
    val message: MessageDTOV2?
)
