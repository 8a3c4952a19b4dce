/*
 * Flattens a threaded conversation response into one ordered message array. Each thread is
 * resolved against the response's message map, built into a new Message, and tagged with its
 * thread type and anchor flag. Conversation entries and adjacent timeline threads get
 * connector-line flags from their position in a run, while other threads are marked standalone.
 * toStreamResponse is the entry point, and the private helpers append to one shared list in thread
 * order.
 */
package org.pelnenex.android.activity.streams.community.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.StreamResponse
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessage
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType
import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse

class CommunityThreadMapperImpl @Inject constructor() : CommunityThreadMapper {

    private fun markAsStandalone(msg: Message) {
        msg.showThreadLine1 = false
        msg.showThreadLine2 = false
        msg.showUnderline = true
        msg.topMargin = -1 // standalone margin
    }

    /**
     * showThreadLine1 is off only for the first item of a run, showThreadLine2 only for the last,
     * and the underline is on only for the last. A three-item run gets (off, on, no underline),
     * (on, on, no underline), (on, off, underline). A one-item run gets both lines off and the
     * underline, like markAsStandalone, but keeps its topMargin.
     */
    private fun setThreadLines(msg: Message, isFirst: Boolean, isLast: Boolean) {
        msg.showThreadLine1 = !isFirst
        msg.showThreadLine2 = !isLast
        msg.showUnderline = isLast

        // showThreadLine1 equals !isFirst here, so every item but the first gets topMargin 0. The
        // first keeps whatever topMargin its new Message was built with.
        if (!isFirst && msg.showThreadLine1) {
            msg.topMargin = 0
        }
    }

    private fun buildMessageList(threadedMessageResponse: ThreadedConversationResponse): MutableList<Message> {
        val messagesList = mutableListOf<Message>()
        // Any type other than TIMELINE and CONVERSATION takes the single-message path.
        threadedMessageResponse.threads.forEachIndexed { index, thread ->
            when (thread.type) {
                ThreadMessageType.TIMELINE -> {
                    addTimelineMessage(thread, index, threadedMessageResponse, messagesList)
                }

                ThreadMessageType.CONVERSATION -> {
                    addConversationMessages(thread, threadedMessageResponse, messagesList)
                }

                else -> {
                    addSingleMessage(thread, threadedMessageResponse, messagesList)
                }
            }
        }

        return messagesList
    }

    private fun addConversationMessages(
        thread: ThreadMessage,
        threadedMessageResponse: ThreadedConversationResponse,
        messagesList: MutableList<Message>
    ) {
        // Run position comes from the entry index, not from how many messages were found. An entry
        // whose id is missing from the map is skipped but still counts toward first and last. A
        // null entries list adds nothing.
        thread.entries?.forEachIndexed { messageIndex, messageEntry ->
            threadedMessageResponse.messages[messageEntry.messageId.toString()]?.let { sourceMessage ->
                Message(sourceMessage).apply {
                    threadMessageType = ThreadMessageType.CONVERSATION
                    setThreadLines(
                        this,
                        isFirst = messageIndex == 0,
                        isLast = messageIndex == thread.entries.size - 1
                    )
                    anchor = thread.anchor ?: false
                    messagesList.add(this)
                }
            }
        }
    }

    private fun addSingleMessage(
        thread: ThreadMessage,
        threadedMessageResponse: ThreadedConversationResponse,
        messagesList: MutableList<Message>
    ) {
        // A thread with no messageId, or whose id is not a key in the messages map, adds nothing.
        thread.messageId?.let { messageId ->
            threadedMessageResponse.messages[messageId.toString()]?.let { sourceMessage ->
                Message(sourceMessage).apply {
                    threadMessageType = ThreadMessageType.MESSAGE
                    anchor = thread.anchor ?: false
                    markAsStandalone(this)
                    messagesList.add(this)
                }
            }

        }
    }

    private fun addTimelineMessage(
        thread: ThreadMessage,
        index: Int,
        threadedMessageResponse: ThreadedConversationResponse,
        messagesList: MutableList<Message>
    ) {
        thread.messageId?.let { messageId ->
            threadedMessageResponse.messages[messageId.toString()]?.let { sourceMessage ->
                Message(sourceMessage).apply {
                    threadMessageType = ThreadMessageType.TIMELINE
                    // Run boundaries come from the types of the neighbouring threads, not from
                    // whether their messages were found. getOrNull makes both ends of the list
                    // count as non-timeline.
                    val prevThread = threadedMessageResponse.threads.getOrNull(index - 1)
                    val isFirst = prevThread?.type != ThreadMessageType.TIMELINE
                    // A timeline run ends where the next thread is not TIMELINE, or where there is
                    // no next thread. It starts where the previous thread is not TIMELINE, or
                    // where there is no previous thread. For
                    // [TIMELINE, TIMELINE, CONVERSATION], the second item gets the underline and
                    // no line below.
                    val nextThread = threadedMessageResponse.threads.getOrNull(index + 1)
                    val isLastInGroup = nextThread?.type != ThreadMessageType.TIMELINE
                    setThreadLines(this, isFirst, isLastInGroup)
                    anchor = thread.anchor ?: false
                    messagesList.add(this)
                }
            }

        }
    }

    override fun toStreamResponse(threadedMessageResponse : ThreadedConversationResponse): StreamResponse {
        // The array keeps the thread order built above. The cursor is cleared and the response
        // field is carried over from the source.
        return StreamResponse().apply {
            messages = buildMessageList(threadedMessageResponse).toTypedArray()
            response = threadedMessageResponse.response
            cursor = null
        }
    }

}
