/*
 * Turns repository fetches into UIState values and remembers the latest cursor for paging.
 * getThreadedMessages runs the fetch through the network state handler, stores the cursor, and
 * maps a non-null response. fetchMoreMessages reads the stored cursor to pick the id to page from.
 * Until getThreadedMessages has stored a cursor, paging returns NoMorePaginationData.
 */
package org.pelnenex.android.activity.threadedmessage.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.threadedmessage.domain.LoadingDirection
import org.pelnenex.android.activity.threadedmessage.domain.ThreadedUIState
import org.pelnenex.android.activity.threadedmessage.dto.Cursor
import org.pelnenex.android.activity.threadedmessage.dto.ThreadedMessageResponse
import org.pelnenex.android.activity.threadedmessage.mapper.ThreadedMessageMapper
import org.pelnenex.android.activity.threadedmessage.repository.ThreadedMessageRepository
import timber.log.Timber

class ThreadedMessageUseCaseImpl @Inject constructor(
    private val threadedMessageRepository: ThreadedMessageRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val threadedMessageMapper: ThreadedMessageMapper
) : ThreadedMessageUseCase {
    private var threadingEnabled: Boolean = false
    /**
     * Replaced by every fetch whatever its direction, so the next page starts from the most
     * recently loaded page's ids.
     */
    private var lastCursor: Cursor? = null
    override suspend fun fetchMoreMessages(
        messageId: String,
        direction: LoadingDirection
    ): UIState {
        lastCursor?.let {
            // Comparing with true makes a null flag count as no more data. TOP asks for messages
            // before the cursor's first id; BOTTOM asks for those after its last id.
            if (direction == LoadingDirection.TOP && it.hasMoreTop == true) {
                Timber.tag("ThreadedMessageUseCaseImpl")
                    .i("fetchMoreMessages: TOP %s", lastCursor)
                return getThreadedMessages(
                    messageId = messageId,
                    messageAfter = null,
                    messageBefore = it.firstMessageId.toString(),
                    loadingDirection = direction,
                )
            } else if (direction == LoadingDirection.BOTTOM && it.hasMoreBottom == true) {
                Timber.tag("ThreadedMessageUseCaseImpl")
                    .i("fetchMoreMessages: BOTTOM %s", lastCursor)
                return getThreadedMessages(
                    messageId = messageId,
                    messageAfter = it.lastMessageId.toString(),
                    messageBefore = null,
                    loadingDirection = direction,
                )
            } else {
                // Reached for NONE, and for a direction whose flag is false or null.
                Timber.tag("ThreadedMessageUseCaseImpl").i("fetchMoreMessages:No more data %s", lastCursor)
                return UIState.NoMorePaginationData
            }
        }
        // No cursor is stored: no fetch has run yet, or the last response had no cursor or was
        // null.
        return UIState.NoMorePaginationData
    }

    override suspend fun isThreadedMessageEnabled(): Boolean {
        threadingEnabled = threadedMessageRepository.isThreadingEnabled()
        return threadingEnabled
    }

    override suspend fun getThreadedMessages(
        messageId: String,
        messageAfter: String?,
        messageBefore: String?, loadingDirection: LoadingDirection
    ): UIState {
        return networkStateHandler.doGetData {
            val response: ThreadedMessageResponse? = threadedMessageRepository.fetchThreadedMessages(
                messageId = messageId,
                startingAfter = messageAfter,
                startingBefore = messageBefore
            )
            // Stored before the null check, so a null response clears the cursor and later paging
            // calls return NoMorePaginationData.
            setLastCursor(response?.cursor)
            if (response != null) {
                ThreadedUIState.ThreadedUIStateSuccess(
                    threadedMessageMapper.map(response, loadingDirection)
                )
            } else {
                UIState.ServerError()
            }
        }
    }

    /**
     * Not part of ThreadedMessageUseCase, so only callers holding the concrete type can replace
     * the paging position; nothing is fetched.
     */
    fun setLastCursor(cursor: Cursor?) {
        lastCursor = cursor
    }
}
