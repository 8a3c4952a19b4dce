/*
 * Flattens a V2 threaded stream response into one ordered list of MessageDomain items, returned
 * together with the response cursor. transform calls createMessageList, which walks the threads
 * list in order. A conversation thread expands to one item per entry, and any other thread adds
 * one item looked up by its messageId. Each message is fetched from the messages map by the string
 * form of its id and converted through SymbolFeedsMapper with the current feature flag value. It
 * then gets layout metadata for thread lines, underline, margin, type and anchor. Missing threads,
 * entries, ids or messages are skipped silently instead of failing.
 */
package org.pelnenex.android.activity.streams.community.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.streams.model.CommunityThreadedStreamDomain
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessage
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedProfileStreamResponseV2

class CommunityThreadMapperV2Impl @Inject constructor(
    private val symbolFeedsMapper: SymbolFeedsMapper,
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository,
) : CommunityThreadMapperV2 {
    /**
     * A standalone message draws no connecting lines, is always underlined and has no top margin.
     */
    private fun buildMessageMetaData(anchor: Boolean): ThreadedMetaDataDomain {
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
     * For a three-entry conversation, the first entry gets only the lower line and margin 0, with
     * no underline. The middle entry gets both lines and margin -1. The last entry gets the upper
     * line, the underline and margin -1. A single-entry conversation looks like a standalone
     * message but keeps the CONVERSATION type.
     */
    private fun buildConversationMetaData(
        isFirst: Boolean,
        isLast: Boolean,
        anchor: Boolean,
    ): ThreadedMetaDataDomain {
        return ThreadedMetaDataDomain(
            showThreadLine1 = !isFirst,
            showThreadLine2 = !isLast,
            showUnderline = isLast,
            topMargin = if (isFirst) 0 else -1,
            threadMessageType = ThreadMessageType.CONVERSATION,
            anchor = anchor,
        )
    }

    private suspend fun createMessageList(threadedProfileStreamResponseV2: ThreadedProfileStreamResponseV2): MutableList<MessageDomain> {
        val messagesList = mutableListOf<MessageDomain>()
        // When threads is null the result is an empty list, and transform still returns the
        // cursor.
        val threads = threadedProfileStreamResponseV2.threads ?: return messagesList

        for (thread in threads) {
            // Every type other than CONVERSATION is handled as a single message.
            when (thread.type) {
                ThreadMessageType.CONVERSATION -> processConversationThread(
                    thread = thread,
                    response = threadedProfileStreamResponseV2,
                    messagesList = messagesList
                )
                else -> processDefaultMessage(
                    thread = thread,
                    response = threadedProfileStreamResponseV2,
                    messagesList = messagesList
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
        // When entries is null, the conversation adds nothing.
        val entries = thread.entries ?: return
        entries.forEachIndexed { index, entry ->
            // Entries whose message is missing from the messages map are skipped
            val threadMessageDTO = response.messages?.get(entry.messageId.toString()) ?: return@forEachIndexed
            val threadMessageDomain = symbolFeedsMapper.getMessageDomain(
                threadMessageDTO,
                streamMessageFeatureFlagRepository.getMessageDomainFF(),
            )

            val isFirst = index == 0
            // Position comes from the entry index and not from the items added. If entry 0 has no
            // message, the first item shown still gets an upper thread line and margin -1.
            val isLast = index == entries.lastIndex

            // When the mapped message is null, no metadata is set, but the item is still added.
            threadMessageDomain.message?.threadedMetaDataDomain = buildConversationMetaData(
                isFirst = isFirst,
                isLast = isLast,
                anchor = thread.anchor ?: false,
            )
            messagesList.add(threadMessageDomain)
        }
    }

    private suspend fun processDefaultMessage(
        thread: ThreadMessage,
        response: ThreadedProfileStreamResponseV2,
        messagesList: MutableList<MessageDomain>
    ) {
        // A thread without a messageId is dropped.
        val messageId = thread.messageId ?: return
        // Map keys are strings, so id 42 is looked up as "42".
        val threadMessageDTO = response.messages?.get(messageId.toString()) ?: return
        val threadMessageDomain = symbolFeedsMapper.getMessageDomain(
            threadMessageDTO,
            streamMessageFeatureFlagRepository.getMessageDomainFF(),
        )

        threadMessageDomain.message?.threadedMetaDataDomain = buildMessageMetaData(anchor = thread.anchor ?: false)
        messagesList.add(threadMessageDomain)
    }

    /**
     * Item order follows the threads list, not the messages map.
     */
    override suspend fun transform(
        threadedMessageResponse: ThreadedProfileStreamResponseV2
    ): CommunityThreadedStreamDomain {
        return CommunityThreadedStreamDomain(
            cursor = threadedMessageResponse.cursor,
            threads = createMessageList(threadedMessageResponse),
        )
    }
}
