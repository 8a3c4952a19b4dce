/*
 * Loads a user's threaded conversation through the repository, maps it with the mapper and wraps
 * the result as a UI state. The class keeps the paging cursor between calls.
 * getThreadedUserConversation has to run before fetchMoreMessages can page, because that load
 * stores the cursor later pages read. Each fetch replaces the cursor, so one instance holds paging
 * state for a single stream.
 */
package org.pelnenex.android.activity.ui.fragment.User.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.ui.fragment.User.domain.ThreadedUIConversationState
import org.pelnenex.android.activity.ui.fragment.User.dto.Cursor
import org.pelnenex.android.activity.ui.fragment.User.mapper.ThreadedConversationMapper
import org.pelnenex.android.activity.ui.fragment.User.repository.UserProfileThreadedConversationMessageRepository
import timber.log.Timber

class ThreadedUserConversationUseCaseImpl @Inject constructor(
    private val threadedConversationMessageRepo: UserProfileThreadedConversationMessageRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val threadedMessageMapper: ThreadedConversationMapper,
) : ThreadedUserConversationUseCase {

    /**
     * Cursor from the latest response; null before any load or after a response without one, which
     * ends paging.
     */
    private var cursor: Cursor? = null

    override suspend fun isDisplayEnabled(): Boolean {
        return threadedConversationMessageRepo.isThreadedConversationEnabled()
    }

    override suspend fun fetchMoreMessages(
        userID: String?,
    ): UIState {
        // Copied to a local so the null check smart-casts; the mutable field itself cannot be
        // smart-cast.
        val currentCursor = cursor
        return if (currentCursor == null) {
            UIState.NoMorePaginationData
        } else if (currentCursor.hasMoreBottom == true) {
            Timber.tag("ThreadedConversationUseCaseImpl").i("fetchMoreMessages: BOTTOM %s", cursor)
            // Requests messages after the cursor's last id, with fetchMore true so the mapper does
            // not insert the pinned message again.
            getThreadedUserConversation(userID, currentCursor.lastMessageId.toString(), true)
        } else {
            Timber.tag("ThreadedMessageUseCaseImpl").i("fetchMoreMessages:No more data %s", cursor)
            UIState.NoMorePaginationData
        }
    }

    override suspend fun getThreadedUserConversation(
        userID: String?,
        messageAfter: String?,
        fetchMore: Boolean,
    ): UIState {
        return networkStateHandler.doGetData {
            val threadedConversationResponse =
                threadedConversationMessageRepo.fetchThreadedUserStream(userID, messageAfter)

            // The cursor is replaced before mapping, even when the response is null, which clears
            // it so the next fetchMoreMessages returns NoMorePaginationData.
            setCursor(threadedConversationResponse?.cursor)

            // A null response becomes ServerError instead of an empty success.
            threadedConversationResponse?.let {
                ThreadedUIConversationState.ThreadedUIConversationStateSuccess(
                    threadedMessageMapper.mapConversation(it, fetchMore = fetchMore)
                )
            } ?: UIState.ServerError()
        }
    }

    /**
     * Public, so callers can replace or clear the paging cursor, for example before reloading from
     * the start.
     */
    fun setCursor(updatedCursor: Cursor?) {
        cursor = updatedCursor
    }

}
