/*
 * Declares the suspend operations the threaded-message code relies on: two feature-flag checks,
 * fetching one thread page by cursor and sort key, and reading and saving the reply sort option.
 */
package org.pelnenex.android.activity.threadedmessage.v2.repository

import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedMessageResponseV2

interface ThreadedMessageRepositoryV2 {
    suspend fun isMessageThreadingEnabled(): Boolean

    suspend fun fetchThreadedMessageDetails(
        messageId: Long,
        startingAfter: Long?,
        startingBefore: Long?,
        sortBy: String
    ): ThreadedMessageResponseV2?

    suspend fun isReplySortingEnabled(): Boolean

    suspend fun getReplySortPreference(): ReplySortOption

    suspend fun saveReplySortPreference(option: ReplySortOption)
}
