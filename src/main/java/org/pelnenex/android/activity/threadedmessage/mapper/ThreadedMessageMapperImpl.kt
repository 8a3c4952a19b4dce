/*
 * Flattens the response's threads into one ordered list of Message objects and finds the anchor's
 * position for scrolling. Each thread is handled by its type. A timeline thread adds one message
 * and a conversation thread adds one per entry. Any other type adds a standalone message, which is
 * dropped when deleted, blocked by its author or muted. Messages are looked up by id in the
 * response's map and changed in place, getting thread-line, underline, margin and anchor flags
 * before they are added. Ids missing from the map are skipped.
 */
package org.pelnenex.android.activity.threadedmessage.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.threadedmessage.domain.LoadingDirection
import org.pelnenex.android.activity.threadedmessage.domain.ThreadedMessageDomain
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessage
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType
import org.pelnenex.android.activity.threadedmessage.dto.ThreadedMessageResponse

class ThreadedMessageMapperImpl @Inject constructor() : ThreadedMessageMapper {

    /**
     * Within a run, line1 shows unless the message is first, line2 unless it is last, and the
     * underline only on the last. In a run of three, the middle message gets both lines and no
     * underline. A run of one gets no lines and an underline. The first message keeps its existing
     * topMargin.
     */
    private fun applyThreadStyle(msg: Message, isFirst: Boolean, isLast: Boolean) {
        msg.showThreadLine1 = !isFirst
        msg.showThreadLine2 = !isLast
        msg.showUnderline = isLast
        if (!isFirst) {
            msg.topMargin = 0
        }
    }

    /**
     * Overwrites any thread flags already on the Message object; topMargin is set to -1 here.
     */
    private fun applyStandaloneStyle(msg: Message) {
        msg.showThreadLine1 = false
        msg.showThreadLine2 = false
        msg.showUnderline = true
        msg.topMargin = -1
    }


    override fun map(
        threadedMessageResponse: ThreadedMessageResponse,
        direction: LoadingDirection
    ): ThreadedMessageDomain {
        val messagesList = buildMessageList(threadedMessageResponse)
        // Gives -1 when no added message is anchored. When several are, it gives the first, since
        // every entry of an anchored conversation carries the flag.
        val anchorIndex = messagesList.indexOfFirst { it.anchor }

        return ThreadedMessageDomain(
            messages = buildMessageList(threadedMessageResponse),
            scrollPosition = anchorIndex
        )
    }


    private fun buildMessageList(threadedMessageResponse: ThreadedMessageResponse): List<Message> {
        val messagesList = mutableListOf<Message>()

        // Thread order is kept and a conversation expands into its entries in place, so result
        // indexes differ from thread indexes.
        threadedMessageResponse.threads.forEachIndexed { index, thread ->
            when (thread.type) {
                ThreadMessageType.TIMELINE -> {
                    addTimelineMessage(
                        thread = thread,
                        index = index,
                        response = threadedMessageResponse,
                        messagesList = messagesList
                    )
                }

                ThreadMessageType.CONVERSATION -> {
                    addConversationMessages(
                        thread = thread,
                        response = threadedMessageResponse,
                        messagesList = messagesList
                    )
                }

                else -> {
                    addMessageItem(
                        thread = thread,
                        response = threadedMessageResponse,
                        messagesList = messagesList
                    )
                }
            }
        }
        return messagesList
    }

    // ───────────────── TIMELINE ─────────────────
    private fun addTimelineMessage(
        thread: ThreadMessage,
        index: Int,
        response: ThreadedMessageResponse,
        messagesList: MutableList<Message>
    ) {
        // Nothing is added when the thread has no messageId. Neighbours are judged by thread type
        // only, so a timeline neighbour whose message is missing still extends the run.
        thread.messageId?.toString()?.let { response.messages[it] }?.let { msg ->
            msg.threadMessageType = ThreadMessageType.TIMELINE
            // The first thread of each timeline run counts as first. For [TIMELINE, TIMELINE,
            // MESSAGE], index 0 is first, and index 1 is last because the next thread is not a
            // timeline.
            val showLine1 = response.threads.getOrNull(index - 1)?.type != ThreadMessageType.TIMELINE
            val showLine2 = response.threads.getOrNull(index + 1)?.type != ThreadMessageType.TIMELINE
            applyThreadStyle(msg, showLine1, showLine2)
            msg.anchor = thread.anchor ?: false
            messagesList.add(msg)
        }
    }

    // ───────────────── CONVERSATION ─────────────────
    private fun addConversationMessages(
        thread: ThreadMessage,
        response: ThreadedMessageResponse,
        messagesList: MutableList<Message>
    ) {
        // A conversation without entries adds nothing. First and last are judged by entry index,
        // so a missing last message leaves the entry before it with line2 and no underline.
        val conversation = thread.entries ?: return
        conversation.forEachIndexed { entryIndex, entry ->
            response.messages[entry.messageId.toString()]?.let { msg ->
                msg.threadMessageType = ThreadMessageType.CONVERSATION
                // Despite their names, these are passed as isFirst and isLast. Entry 0 therefore
                // hides line1, and the last entry hides line2.
                val showLine1 = entryIndex == 0
                val showLine2 = entryIndex == conversation.size - 1
                applyThreadStyle(msg, showLine1, showLine2)
                msg.anchor = thread.anchor ?: false
                messagesList.add(msg)
            }
        }
    }

    // ───────────────── STANDALONE MESSAGE ─────────────────
    private fun addMessageItem(
        thread: ThreadMessage,
        response: ThreadedMessageResponse,
        messagesList: MutableList<Message>
    ) {
        thread.messageId?.toString()?.let { response.messages[it] }?.let {
            it.threadMessageType = ThreadMessageType.MESSAGE
            it.anchor = thread.anchor ?: false
            applyStandaloneStyle(it)
            // Anchor and style are set even on a message filtered out here, so a hidden anchored
            // message yields no scroll position.
            if (!it.deleted && !it.blockedByAuthor && !it.mutedByYou) {
                messagesList.add(it)
            }
        }
    }
}
