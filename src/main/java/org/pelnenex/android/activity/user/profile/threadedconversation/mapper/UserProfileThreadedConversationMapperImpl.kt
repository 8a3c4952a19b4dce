/*
 * Turns a threaded profile stream response into one flat, ordered list of message domains, each
 * tagged with metadata for drawing thread lines. mapThreadedResponse calls createMessageList,
 * which walks the threads in order and hands conversation threads and every other type to separate
 * processors that append to one shared mutable list. Each message body is looked up in the
 * response's messages map by its id as a string and converted through symbolFeedsMapper, with the
 * feature flag read again for each message. On a first page, where fetchMore is false, a pinned
 * message is put in front.
 */
package org.pelnenex.android.activity.user.profile.threadedconversation.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessage
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedProfileStreamResponseV2
import org.pelnenex.android.activity.user.profile.domain.UserProfileThreadedStreamDomain

class UserProfileThreadedConversationMapperImpl @Inject constructor(
    private val symbolFeedsMapper: SymbolFeedsMapper,
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository
): UserProfileThreadedConversationMapper {
    /**
     * Standalone layout: no thread lines, an underline and no top margin, always typed MESSAGE
     * whatever the thread's own type is.
     */
    private fun createAnchorMetaData(anchor: Boolean) : ThreadedMetaDataDomain {
        return ThreadedMetaDataDomain(
            showThreadLine1 = false,
            showThreadLine2 = false,
            showUnderline = true,
            topMargin = 0,
            threadMessageType = ThreadMessageType.MESSAGE,
            anchor = anchor,
        )
    }

    /**
     * For three entries, index 0 gets only the lower line and margin 0, index 1 gets both lines
     * and margin -1, and index 2 gets the upper line, the underline and margin -1. A single entry
     * is both first and last, so it gets no lines, an underline and margin 0.
     */
    private fun createConversationMetaData(threadedMessageType: ThreadMessageType, isFirst: Boolean, isLast: Boolean, anchor: Boolean) : ThreadedMetaDataDomain {
        return ThreadedMetaDataDomain(
            showThreadLine1 = !isFirst,
            showThreadLine2 = !isLast,
            showUnderline = isLast,
            topMargin = if(isFirst) 0 else -1,
            threadMessageType = threadedMessageType,
            anchor = anchor,
        )
    }

    private suspend fun createMessageList(
        threadedProfileStreamResponseV2: ThreadedProfileStreamResponseV2,
    ): MutableList<MessageDomain> {
        val messagesList = mutableListOf<MessageDomain>()

        // A null threads list yields an empty result, and thread order sets the list order.
        threadedProfileStreamResponseV2.threads?.forEach { messageItem ->
            when(messageItem.type) {
                ThreadMessageType.CONVERSATION -> processConversationThread(
                    messageItem,
                    threadedProfileStreamResponseV2,
                    messagesList
                )

                else -> processDefaultMessage(
                    messageItem,
                    threadedProfileStreamResponseV2,
                    messagesList
                )
            }
        }
        return messagesList
    }

    private suspend fun processConversationThread(
        thread: ThreadMessage,
        response: ThreadedProfileStreamResponseV2,
        messagesList: MutableList<MessageDomain>
    ) {

        thread.entries?.let { entries ->
            // Long conversations keep only the first entry and the last two
            val conversationEntries = when {
                // Example: entries e0 to e4 become [e0, e3, e4]; three or fewer entries pass
                // through unchanged.
                entries.size > 3 -> listOf(entries.first()) + entries.takeLast(2)
                else -> entries
            }

            // The index counts positions in the trimmed list; an entry whose id has no match in
            // the messages map is skipped, and nothing else is added in its place.
            conversationEntries.forEachIndexed { index, messageThread ->
                response.messages?.get(messageThread.messageId.toString())
                    ?.let { messageDTO ->
                        val messageType = ThreadMessageType.CONVERSATION
                        val messageDomain = symbolFeedsMapper.getMessageDomain(
                            messageDTO,
                            streamMessageFeatureFlagRepository.getMessageDomainFF(),
                            false,
                            true
                        )
                        val isFirst = index == 0
                        val isLast = index == conversationEntries.size - 1

                        // Metadata is set only when the domain has a message, but the domain is
                        // added to the list either way.
                        messageDomain.message?.threadedMetaDataDomain =
                            createConversationMetaData(
                                messageType,
                                isFirst,
                                isLast,
                                thread.anchor ?: false
                            )

                        messagesList.add(messageDomain)
                    }
            }
        }
    }

    private suspend fun processDefaultMessage(
        thread: ThreadMessage,
        response: ThreadedProfileStreamResponseV2,
        messagesList: MutableList<MessageDomain>
    ) {
        // A thread with no messageId, or with an id missing from the map, adds nothing.
        thread.messageId?.let { messageId ->
            response.messages?.get(messageId.toString())?.let { messageDTO ->
                val messageDomain = symbolFeedsMapper.getMessageDomain(
                    messageDTO,
                    streamMessageFeatureFlagRepository.getMessageDomainFF(),
                    false,
                    true
                )

                messageDomain.message?.threadedMetaDataDomain =
                    createAnchorMetaData(thread.anchor ?: false)

                messagesList.add(
                    messageDomain
                )
            }
        }
    }

    override suspend fun mapThreadedResponse(
        threadedMessageResponse: ThreadedProfileStreamResponseV2,
        fetchMore: Boolean
    ): UserProfileThreadedStreamDomain {

        val tempStreamMessages = createMessageList(
            threadedMessageResponse
        )

        // Attach pinned message in the first position
        if (!fetchMore && threadedMessageResponse.pinnedMessage != null) {
            // Unlike thread messages, the pinned one is mapped with a fifth argument, true.
            val pinnedMessageDomain = symbolFeedsMapper.getMessageDomain(
                threadedMessageResponse.pinnedMessage,
                streamMessageFeatureFlagRepository.getMessageDomainFF(),
                false,
                true,
                true
            )

            pinnedMessageDomain.message?.threadedMetaDataDomain =
                createAnchorMetaData(
                    anchor = false
                )

            // The pinned message is inserted only after all threads are mapped, so it always comes
            // first.
            tempStreamMessages.add(0, pinnedMessageDomain)
        }

        // The second value reports whether the response has a pinned message, even on fetchMore
        // pages where none was inserted.
        return UserProfileThreadedStreamDomain(
            tempStreamMessages.toList(),
            threadedMessageResponse.pinnedMessage != null
        )
    }
}
