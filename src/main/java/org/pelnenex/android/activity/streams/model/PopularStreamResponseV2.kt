/*
 * Popular stream reply in V2 types; every field is nullable, so callers must check each one.
 */
package org.pelnenex.android.activity.streams.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

@Keep
data class PopularStreamResponseV2(
    val responseV2: ResponseV2?,
    val cursor: Cursor?,
    val messages: List<MessageDTOV2>?
)
