/*
 * Turns a threaded-message response into a flat, ordered list of message domain objects for a
 * conversation screen, plus the index of the anchor row to scroll to. Each entry in the response's
 * threads is sent by type to a processor. The processor looks up the message by id in the
 * response's messages map, builds thread-layout metadata, maps the message through the feeds
 * mapper with the current feature flags and then sets the reply-sort-bar flag. All processors
 * append to one shared list, so output order follows thread order, and anchor rows may also get a
 * formatted price.
 */
package org.pelnenex.android.activity.coversation.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.coversation.domain.ConversationDomain
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.threadedmessage.domain.LoadingDirection
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessage
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedMessageResponseV2

class ConversationThreadedStreamMapperImpl @Inject constructor(
    private val feedsMapper: SymbolFeedsMapper,
    private val featureFlagRepository: StreamMessageFeatureFlagRepository,
    private val priceUtil: PriceUtil,
) : ConversationThreadedStreamMapper {
    override suspend fun createThreadedMessageDomain(
        threadedMessageResponse: ThreadedMessageResponseV2,
        replySortEnabled: Boolean,
        direction: LoadingDirection?,
    ): ConversationDomain {
        val messageList = createThreadedMessageList(
            threadedMessageResponse, replySortEnabled
        )
        // indexOfFirst gives -1 when the list is empty or no row is marked anchor; for rows [A,
        // B(anchor), C(anchor)] it gives 1, the first anchor only.
        val scrollPosition = messageList.indexOfFirst { messageItem ->
            messageItem.message?.threadedMetaDataDomain?.anchor ?: false
        }
        return ConversationDomain(
            messages = messageList,
            scrollPosition = scrollPosition,
        )
    }

    /**
     * Standalone rows draw no connector lines above or below, always end with an underline and
     * have no top margin.
     */
    private fun createMessageMetaData(anchor: Boolean): ThreadedMetaDataDomain {
        return ThreadedMetaDataDomain(
            showThreadLine1 = false,
            showThreadLine2 = false,
            showUnderline = true,
            topMargin = 0,
            threadMessageType = ThreadMessageType.MESSAGE,
            anchor = anchor,
        )
    }

    private fun createThreadMetaData(
        threadedMessageType: ThreadMessageType,
        isFirst: Boolean,
        isLast: Boolean,
        anchor: Boolean,
    ): ThreadedMetaDataDomain {
        // For three entries the first gets no upper line, a lower line, no underline and margin 0;
        // the middle gets both lines and margin -1; the last gets an upper line, an underline and
        // margin -1. A single entry is both first and last, so it gets no lines, an underline and
        // margin 0.
        return ThreadedMetaDataDomain(
            showThreadLine1 = !isFirst,
            showThreadLine2 = !isLast,
            showUnderline = isLast,
            topMargin = if (isFirst) 0 else -1,
            threadMessageType = threadedMessageType,
            anchor = anchor,
        )
    }

    private suspend fun createThreadedMessageList(
        threadedMessageResponse: ThreadedMessageResponseV2,
        replySortEnabled: Boolean,
    ): MutableList<MessageDomain> {
        val messageList = mutableListOf<MessageDomain>()
        // A response with no threads gives an empty list, so the scroll position becomes -1.
        val threadedMessages = threadedMessageResponse.threads ?: return messageList
        // The index is the position in the threads list, not in the output list, and only the
        // timeline processor uses it.
        threadedMessages.forEachIndexed { index, message ->
            when (message.type) {
                ThreadMessageType.TIMELINE -> {
                    processTimelineMessage(
                        index, message, threadedMessageResponse, replySortEnabled, messageList
                    )
                }

                ThreadMessageType.CONVERSATION -> {
                    processConversationThread(
                        message, threadedMessageResponse, replySortEnabled, messageList
                    )
                }

                else -> {
                    processDefaultMessage(
                        message, threadedMessageResponse, replySortEnabled, messageList
                    )
                }
            }
        }
        return messageList
    }

    private suspend fun processConversationThread(
        message: ThreadMessage,
        threadedMessageResponse: ThreadedMessageResponseV2,
        replySortEnabled: Boolean,
        messageList: MutableList<MessageDomain>,
    ) {
        // A conversation with no entries adds nothing; each entry becomes its own row.
        val children = message.entries ?: return

        // isFirst and isLast come from the position among all entries, so if the first or last
        // entry's message is absent from the map, the entry is skipped and no emitted row carries
        // that flag.
        children.forEachIndexed { index, thread ->
            val messageData =
                threadedMessageResponse.messages?.get(key = thread.messageId.toString()) ?: return@forEachIndexed

            val threadedMetaData = createThreadMetaData(
                threadedMessageType = ThreadMessageType.CONVERSATION,
                isFirst = index == 0,
                isLast = index == children.size - 1,
                anchor = message.anchor ?: false,
            )

            val flag = featureFlagRepository.getMessageDomainFF()
            val mappedMessage = feedsMapper.getMessageDomain(
                messages = messageData,
                messageDomainFF = flag,
                threadedMetaDataDomain = threadedMetaData,
            )
            // The metadata is set on the mapped message again after mapping, so the row holds this
            // object whatever the mapper did; applyParentReplySort reads its anchor flag, so this
            // must come first.
            mappedMessage.message?.threadedMetaDataDomain = threadedMetaData

            val sortedMessage = applyParentReplySort(mappedMessage, replySortEnabled)

            if (message.anchor == true) {
                messageList.add(updateMessageDomainWithPriceData(sortedMessage, messageData))
            } else {
                messageList.add(sortedMessage)
            }
        }
    }

    private suspend fun processDefaultMessage(
        message: ThreadMessage,
        threadedMessageResponse: ThreadedMessageResponseV2,
        replySortEnabled: Boolean,
        messageList: MutableList<MessageDomain>,
    ) {
        val id = message.messageId ?: return
        val messageData =
            threadedMessageResponse.messages?.get(key = id.toString()) ?: return
        val threadedMetaData = createMessageMetaData(
            anchor = message.anchor ?: false,
        )

        val flag = featureFlagRepository.getMessageDomainFF()
        val parentMessage = feedsMapper.getMessageDomain(
            messages = messageData,
            messageDomainFF = flag,
            threadedMetaDataDomain = threadedMetaData,
        )
        parentMessage.message?.threadedMetaDataDomain = threadedMetaData

        val sortedMessage = applyParentReplySort(parentMessage, replySortEnabled)
        // Only standalone rows are dropped when blocked by the author, muted or deleted; timeline
        // and conversation rows are kept either way. The check runs after mapping because it reads
        // mapped metadata.
        if (sortedMessage.message?.messageMetaDataDomain?.blockedByAuthor == true ||
            sortedMessage.message?.messageMetaDataDomain?.mutedByYou == true ||
            sortedMessage.message?.messageMetaDataDomain?.deleted == true
        ) return
        if (message.anchor == true) {
            messageList.add(updateMessageDomainWithPriceData(sortedMessage, messageData))
        } else {
            messageList.add(sortedMessage)
        }
    }

    private suspend fun processTimelineMessage(
        index: Int,
        thread: ThreadMessage,
        threadedMessageResponse: ThreadedMessageResponseV2,
        replySortEnabled: Boolean,
        messageList: MutableList<MessageDomain>,
    ) {
        val id = thread.messageId ?: return
        val messageData =
            threadedMessageResponse.messages?.get(key = id.toString()) ?: return
        val threadedMetaData = createThreadMetaData(
            threadedMessageType = ThreadMessageType.TIMELINE,
            isFirst = index == 0,
            isLast = threadedMessageResponse.threads?.getOrNull(index + 1)?.type != ThreadMessageType.TIMELINE,
            anchor = thread.anchor ?: false,
        )

        val flag = featureFlagRepository.getMessageDomainFF()
        val parentMessage = feedsMapper.getMessageDomain(
            messages = messageData,
            messageDomainFF = flag,
            threadedMetaDataDomain = threadedMetaData,
        )
        parentMessage.message?.threadedMetaDataDomain = threadedMetaData

        val sortedMessage = applyParentReplySort(parentMessage, replySortEnabled)

        if (thread.anchor == true) {
            messageList.add(updateMessageDomainWithPriceData(sortedMessage, messageData))
        } else {
            messageList.add(sortedMessage)
        }
    }

    // update message domain with price pills data unless the isMultiPricePillsEnabled flag is set

    private suspend fun updateMessageDomainWithPriceData(
        messageDomain: MessageDomain,
        message: MessageDTOV2,
    ): MessageDomain {
        // The flag is read again here, apart from the read used for mapping.
        return if (featureFlagRepository.getMessageDomainFF().isMultiPricePillsEnabled) {
            messageDomain
        } else {
            // With no formatted price, or when the mapped row lacks message or metadata, the row
            // is returned as it is; otherwise nested copies replace only the price field.
            val price =
                priceUtil.formatMessagePrice(message)
            if (price != null) {
                val messageData = messageDomain.message
                val messageMetaDataDomain = messageData?.messageMetaDataDomain
                if (messageData != null && messageMetaDataDomain != null) {
                    messageDomain.copy(
                        message = messageData.copy(
                            messageMetaDataDomain = messageMetaDataDomain.copy(
                                messagePriceDomain = price
                            )
                        )
                    )
                } else {
                    messageDomain
                }
            } else {
                messageDomain
            }
        }

    }

    private fun applyParentReplySort(
        messageDomain: MessageDomain,
        replySortEnabled: Boolean,
    ): MessageDomain {
        // Rows with no message or no metadata are returned unchanged and keep any sort-bar value
        // the mapper set.
        val messageData = messageDomain.message ?: return messageDomain
        val metaData = messageData.messageMetaDataDomain ?: return messageDomain
        val threadMeta = messageData.threadedMetaDataDomain
        val isAnchorMessage = threadMeta?.anchor == true

        // All four conditions must hold: for an anchor parent with replies = 2 and sorting enabled
        // it is true, and with replies = 1 it is false. The copy below always writes the result,
        // so a false value overwrites one the mapper may have set.
        val showReplySortBar =
            replySortEnabled && isAnchorMessage && metaData.replies > 1 && metaData.message.conversation?.parent == true

        return messageDomain.copy(
            message = messageData.copy(
                messageMetaDataDomain = metaData.copy(showReplySortBar = showReplySortBar)
            )
        )
    }

}
