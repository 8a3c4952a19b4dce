/*
 * Contract for loading threaded messages. It checks whether threading is enabled, loads messages
 * around one id, and pages further up or down, returning each result as a UIState.
 */
package org.pelnenex.android.activity.threadedmessage.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.threadedmessage.domain.LoadingDirection

interface ThreadedMessageUseCase {
    suspend fun isThreadedMessageEnabled(): Boolean
    suspend fun fetchMoreMessages(
        messageId: String, direction: LoadingDirection
    ): UIState

    suspend fun getThreadedMessages(
        messageId: String,
        messageAfter: String?,
        messageBefore: String?,
        loadingDirection: LoadingDirection = LoadingDirection.NONE
    ): UIState
}
