/*
 * Groups a popular stream reply; its response, this package's cursor and its messages are all
 * non-null.
 */
package org.pelnenex.android.activity.streams.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.Response

@Keep
data class PopularStreamResponse(
    val response: Response,
    val cursor: Cursor,
    val messages: List<Message>
)
