/*
 * Flattens a threaded conversation response into the ordered message list the profile shows,
 * setting each message's thread lines and anchor. mapConversation walks the threads in order. A
 * conversation thread adds one Message per kept entry, with lines set by position, and any other
 * type adds one standalone Message with lines hidden. Bodies come from the response's messages
 * map, keyed by the string form of an id, and ids with no match are dropped.
 */
package org.pelnenex.android.activity.ui.fragment.User.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessage
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType
import org.pelnenex.android.activity.ui.fragment.User.domain.ThreadedConversationMessageDomain
import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse

class ThreadedConversationMapperImpl @Inject constructor() : ThreadedConversationMapper {
    /**
     * Standalone look: both thread lines off, underline on, topMargin set to -1.
     */
    private fun hideThreadLines(msg: Message) {
        msg.showThreadLine1 = false
        msg.showThreadLine2 = false
        msg.showUnderline = true
        msg.topMargin = -1
    }

    /**
     * The first entry gets no ThreadLine1, the last no ThreadLine2, and only the last gets an
     * underline. A one-entry conversation therefore gets neither line but keeps the underline.
     * topMargin is set to 0 only for non-first entries.
     */
    private fun applyThreadLines(msg: Message, isFirst: Boolean, isLast: Boolean) {
        msg.showThreadLine1 = !isFirst
        msg.showThreadLine2 = !isLast
        msg.showUnderline = isLast
        if (!isFirst) msg.topMargin = 0
    }

    private fun buildThreadList(threadedMessageResponse: ThreadedConversationResponse): MutableList<Message> =
        mutableListOf<Message>().apply {
            threadedMessageResponse.threads.forEach { threadMessage ->
                when (threadMessage.type) {
                    ThreadMessageType.CONVERSATION -> {
                        addConversationEntries(threadMessage, threadedMessageResponse, this)
                    }
                    else -> addSingleMessage(threadMessage, threadedMessageResponse, this)
                }
            }
        }

    private fun addConversationEntries(
        threadMessage: ThreadMessage,
        response: ThreadedConversationResponse,
        messagesList: MutableList<Message>
    ) {
        // A conversation thread with null entries adds nothing.
        var entries = threadMessage.entries ?: return
        // Long conversations are shortened to the first entry and the last two
        if (entries.size > 3) {
            // With five entries a to e this keeps a, d and e, so the kept list has indexes 0 to 2.
            entries = listOf(entries.first()) + entries.takeLast(2)
        }
        entries.forEachIndexed { index, entry ->
            val message = response.messages[entry.messageId.toString()] ?: return@forEachIndexed

            val msgObject = Message(message).apply {
                threadMessageType = ThreadMessageType.CONVERSATION
            }
            // isFirst and isLast come from the index in the shortened entry list, not in
            // messagesList, so an entry skipped for a missing message still counts toward
            // position.
            applyThreadLines(
                msgObject,
                index == 0,
                index == entries.size - 1,
            )
            // A null anchor is stored as false.
            msgObject.anchor = threadMessage.anchor ?: false
            messagesList.add(msgObject)
        }
    }

    private fun addSingleMessage(
        threadMessage: ThreadMessage,
        response: ThreadedConversationResponse,
        messagesList: MutableList<Message>
    ) {
        threadMessage.messageId?.let { messageId ->
            response.messages[messageId.toString()]?.let { message ->
                val msgObject = Message(message).apply {
                    threadMessageType = ThreadMessageType.MESSAGE
                }
                msgObject.anchor = threadMessage.anchor ?: false

                hideThreadLines(msgObject)
                messagesList.add(msgObject)
            }
        }
    }

    override fun mapConversation(
        threadedMessageResponse: ThreadedConversationResponse,
        fetchMore: Boolean
    ): ThreadedConversationMessageDomain {
        val messages = buildThreadList(threadedMessageResponse)
        threadedMessageResponse.pinnedMessage?.let { pinnedMessage ->
            if (!fetchMore) {
                val pinnedMsg = Message(pinnedMessage).apply {
                    threadMessageType = ThreadMessageType.MESSAGE
                }
                messages.add(0, pinnedMsg)
            }
        }
        // The flag is true whenever the response has a pinned message, even on pages where it was
        // not inserted.
        return ThreadedConversationMessageDomain(
            messages.toList(),
            threadedMessageResponse.pinnedMessage != null
        )
    }
}
