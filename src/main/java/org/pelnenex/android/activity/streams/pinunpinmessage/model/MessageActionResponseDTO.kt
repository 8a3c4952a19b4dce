/*
 * Response body for message actions; both parts are nullable, so callers must handle either one
 * missing.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

@Keep
data class MessageActionResponseDTO(
    val response: ResponseV2?,
    val message: MessageDTOV2?
)
