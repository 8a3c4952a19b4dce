/*
 * Carries a batch of messages together with a cursor, a status object and filter strings; every
 * field is nullable, so callers must handle any part the JSON leaves out.
 */
package org.pelnenex.android.activity.user.dto

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.symbol.feed.model.Cursor
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

@Keep
data class StreamResponseV2(
    val cursor: Cursor?,
    val messages: List<MessageDTOV2>?,
    val response: ResponseV2?,
    val filters: List<String>?
)
