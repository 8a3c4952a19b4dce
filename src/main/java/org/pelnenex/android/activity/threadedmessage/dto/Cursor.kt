/*
 * Gson-mapped paging cursor holding the first and last message ids and whether more messages exist
 * above and below. Every field defaults to null, so missing JSON keys stay null.
 */
package org.pelnenex.android.activity.threadedmessage.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Cursor(
    @SerializedName("first_message_id")
    val firstMessageId: Long? = null,
    @SerializedName("last_message_id")
    val lastMessageId: Long? = null,
    @SerializedName("has_more_top")
    val hasMoreTop: Boolean? = null,
    @SerializedName("has_more_bottom")
    val hasMoreBottom: Boolean? = null
)
