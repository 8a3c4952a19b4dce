/*
 * Declares the use case that gates, loads and pages a user's threaded conversation, returning UI
 * states.
 */
package org.pelnenex.android.activity.ui.fragment.User.usecase

import org.pelnenex.android.activity.common.UIState

interface ThreadedUserConversationUseCase {
    suspend fun isDisplayEnabled(): Boolean

    suspend fun fetchMoreMessages(userID: String?): UIState

    /**
     * fetchMore defaults to false, which means a first-page load.
     */
    suspend fun getThreadedUserConversation(
        userID: String?,
        messageAfter: String?,
        fetchMore: Boolean = false,
    ): UIState
}
