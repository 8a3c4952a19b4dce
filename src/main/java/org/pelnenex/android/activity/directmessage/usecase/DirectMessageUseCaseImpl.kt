/*
 * Keeps one conversation's messages and paging cursor in memory and turns repository calls into
 * DirectMessageUIState values. Page loads merge fetched messages into the list through the mapper,
 * while sends and incoming messages prepend one message each. Marking read only calls the
 * repository. Network calls go through networkStateHandler with a failure state, and a null
 * repository reply also maps to failure. The list and cursor are kept across calls, so switching
 * conversations needs a load with reload set.
 */
package org.pelnenex.android.activity.directmessage.usecase

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.directmessage.mapper.DirectMessageMapper
import org.pelnenex.android.activity.model.DirectMessage
import org.pelnenex.android.activity.directmessage.model.DirectMessageV2
import org.pelnenex.android.activity.directmessage.model.MappedDirectMessage
import org.pelnenex.android.activity.directmessage.repository.DirectMessageRepository
import org.pelnenex.android.activity.directmessage.uistate.DirectMessageUIState
import org.pelnenex.android.activity.model.Cursor
import org.pelnenex.android.activity.model.DirectMessageRequest
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.util.extensions.orElseCompute

class DirectMessageUseCaseImpl @Inject constructor(
    private val repository: DirectMessageRepository,
    private val mapper: DirectMessageMapper,
    private val networkStateHandler: NetworkStateHandler
) : DirectMessageUseCase {

    /**
     * Set from each page reply; its max is sent as the page key for the next load, and null means
     * the first page.
     */
    private var cursor: Cursor? = null

    private var conversationId: String? = null

    /**
     * Reassigned with the mapper's result on every change, always under the mutex.
     */
    private var messages: MutableList<MappedDirectMessage> = ArrayList()

    /**
     * Page loads, sends and socket messages run on IO threads at once; each change to the list and
     * cursor is made under this lock, and each state carries a copy of the list.
     */
    private val mutex = Mutex()

    override suspend fun getConversation(
        conversationId: String,
        reload: Boolean
    ): UIState {
        return networkStateHandler.doGetData({ DirectMessageUIState.GetConversationFailure }) {
            // Clearing before the fetch makes the cursor null, so reload=true sends
            // repository.getConversation(id, null) and asks for the first page.
            if (reload) mutex.withLock {
                messages = ArrayList()
                cursor = null
            }
            // The lock is not held during the network call, so a send can land between this
            // request and the merge below.
            val response =
                repository.getConversation(
                    conversationId,
                    cursor?.max
                )
            // Cursor, id and list change in one locked block so a concurrent send cannot
            // interleave with the merge.
            var uiState = response?.let { mutex.withLock {
                this.conversationId = conversationId
                cursor = it.cursor
                messages = mapper.addConversationMessages(messages, it)
                DirectMessageUIState.GetConversationSuccess(messages.toList())
            } }
            uiState.orElseCompute {
                DirectMessageUIState.GetConversationFailure
            }
        }
    }

    /**
     * Makes no network call and bypasses the handler, so it returns AddMessageSuccess unless the
     * mapper throws; the message is rebuilt field by field as DirectMessageV2 for the mapper.
     */
    override suspend fun addMessage(message: DirectMessage): UIState {
        val directMessage = DirectMessageV2(
            message.id,
            message.body,
            message.createdAt,
            message.user,
            message.recipientUser
        )
        return mutex.withLock {
            messages = mapper.prependMessage(messages, directMessage)
            DirectMessageUIState.AddMessageSuccess(messages.toList())
        }
    }

    /**
     * Leaves the list, cursor and lock untouched; only whether a reply came back decides success.
     */
    override suspend fun markMessageRead(conversationId: String): UIState {
        return networkStateHandler.doGetData({ DirectMessageUIState.MarkMessageReadFailure }) {
            val response = repository.markMessageRead(conversationId)
            val uiState =
                response?.let { DirectMessageUIState.MarkMessageReadSuccess(it) }
            uiState.orElseCompute {
                DirectMessageUIState.MarkMessageReadFailure
            }
        }
    }

    override suspend fun sendDirectMessage(request: DirectMessageRequest): UIState {
        return networkStateHandler.doGetData({ DirectMessageUIState.SendDirectMessageFailure }) {
            val response = repository.sendDirectMessage(request)
            // Only the message the server returns is prepended, after the send succeeds, so a
            // failed send leaves the list unchanged.
            var uiState = response?.let { mutex.withLock {
                val sentMessage = it.sentMessage
                messages = mapper.prependMessage(messages, sentMessage)
                DirectMessageUIState.SendDirectMessageSuccess(messages.toList())
            } }
            uiState.orElseCompute {
                DirectMessageUIState.SendDirectMessageFailure
            }
        }
    }

}
