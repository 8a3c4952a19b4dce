/*
 * Holds threads that refer by id into the messages map, with an optional cursor used for paging.
 */
package org.pelnenex.android.activity.threadedmessage.dto

import androidx.annotation.Keep
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.Response

@Keep
data class ThreadedMessageResponse(
    val cursor: Cursor? = null,
    val threads: List<ThreadMessage>,
    val messages: Map<String, Message>,
    val response: Response,
)
