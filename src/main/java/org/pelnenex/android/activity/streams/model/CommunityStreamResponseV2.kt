/*
 * Groups one community stream reply: a required ResponseV2, plus a cursor and a message list that
 * may be null.
 */
package org.pelnenex.android.activity.streams.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

@Keep
data class CommunityStreamResponseV2(
    val responseV2: ResponseV2,
    val cursor: org.pelnenex.android.activity.symbol.feed.model.Cursor?,
    val messages: List<MessageDTOV2>?
)
