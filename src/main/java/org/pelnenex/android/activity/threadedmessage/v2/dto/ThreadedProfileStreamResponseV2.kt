/*
 * Like ThreadedMessageResponseV2, plus a pinned message read from the pinned_message key.
 */
package org.pelnenex.android.activity.threadedmessage.v2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessage

/**
 * Only cursor has a default, so there is no no-arg constructor; Gson then skips the constructor
 * and absent keys stay null.
 */
@Keep
data class ThreadedProfileStreamResponseV2(val cursor: Cursor? = null,
		val threads: List<ThreadMessage>?,
		val messages: Map<String, MessageDTOV2>?,
		val response: org.pelnenex.android.activity.model.Response?,
		@SerializedName("pinned_message")
		val pinnedMessage: MessageDTOV2?)
