/*
 * Declares data access for a user's threaded stream: a feature-flag check and two fetch overloads
 * returning different response types.
 */
package org.pelnenex.android.activity.ui.fragment.User.repository

import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedProfileStreamResponseV2
import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse

interface UserProfileThreadedConversationMessageRepository {

    suspend fun isThreadedConversationEnabled(): Boolean
    /**
     * Overloads differ only in id and cursor types; the caller's argument types pick which
     * response type comes back.
     */
    suspend fun fetchThreadedUserStream(
        userID: String?,
        startingAfter: String?,
    ): ThreadedConversationResponse?

    suspend fun fetchThreadedUserStream(
        userID: Int?,
        startingAfter: Long?
    ): ThreadedProfileStreamResponseV2?
}
