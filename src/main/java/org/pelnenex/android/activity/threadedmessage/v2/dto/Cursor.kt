/*
 * Paging cursor read by Gson from snake_case keys; every field is nullable and defaults to null.
 */
package org.pelnenex.android.activity.threadedmessage.v2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Cursor(@SerializedName("first_message_id") val firstMessageId: Long? = null,
		  @SerializedName("last_message_id") val lastMessageId: Long? = null,
		  @SerializedName("has_more_bottom") val hasMoreBottom: Boolean? = null)
