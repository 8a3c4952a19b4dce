/*
 * Data source for threaded messages: reports whether threading is on and fetches messages around
 * one id, optionally paged.
 */
package org.pelnenex.android.activity.threadedmessage.repository

import org.pelnenex.android.activity.threadedmessage.dto.ThreadedMessageResponse

interface ThreadedMessageRepository {
    suspend fun isThreadingEnabled(): Boolean
    suspend fun fetchThreadedMessages(
        messageId: String,
        startingAfter: String?,
        startingBefore: String?
    ): ThreadedMessageResponse?
}
