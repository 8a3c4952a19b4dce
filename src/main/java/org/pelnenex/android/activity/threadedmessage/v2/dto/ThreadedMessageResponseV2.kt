/*
 * One page of a threaded stream: threads, messages keyed by string, cursor and Response, all
 * nullable.
 */
package org.pelnenex.android.activity.threadedmessage.v2.dto

import androidx.annotation.Keep
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessage

/**
 * The cursor is the older dto Cursor, not the v2 one beside it.
 */
@Keep
data class ThreadedMessageResponseV2(
		val cursor: org.pelnenex.android.activity.threadedmessage.dto.Cursor? = null,
		val threads: List<ThreadMessage>? = null,
		val messages: Map<String, MessageDTOV2>? = null,
		val response: org.pelnenex.android.activity.model.Response? = null)
