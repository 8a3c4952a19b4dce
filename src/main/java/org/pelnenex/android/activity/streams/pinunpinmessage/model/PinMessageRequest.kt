/*
 * Request body for pinning to a symbol; the Gson names are message_id and stock_id.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.model

import com.google.gson.annotations.SerializedName

data class PinMessageRequest(
    @SerializedName("message_id") val messageId: Long,
    @SerializedName("stock_id") val stockId: Long
)
