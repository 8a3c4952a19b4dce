package org.pelnenex.android.activity.ui.fragment.User.repository

import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse

interface UserProfileThreadedConversationMessageRepository {

    suspend fun isThreadedConversationEnabled(): Any
    /**
     * A null result makes the use case report a server error.
     */
    suspend fun fetchThreadedUserStream(
        userID: String?,
        startingAfter: String?,
    ): ThreadedConversationResponse?

    suspend fun fetchThreadedUserStream(
        userID: Int?,
        startingAfter: Long?
    ): Any
}
