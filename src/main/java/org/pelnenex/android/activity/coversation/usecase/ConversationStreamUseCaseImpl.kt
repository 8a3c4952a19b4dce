/*
 * Prepares the data for a conversation screen about one message. Refreshing picks one of two paths
 * from a repository flag: threaded replies fetched page by page, or a flat conversation list. The
 * threaded path saves the server's cursor in `cursor`, and `loadRepliesForMessage` reads it to
 * fetch the next page. Until a threaded fetch has returned a response, the cursor is null and
 * loading more returns NoMorePaginationData. The class also builds entries for optimistic (not yet
 * confirmed) replies, applies the same thread-line metadata to the server's post response, and
 * applies live quote changes to a multi-price dialog.
 */
package org.pelnenex.android.activity.coversation.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.domain.ConversationDomain
import org.pelnenex.android.activity.coversation.domain.ConversationState
import org.pelnenex.android.activity.coversation.domain.OptimisticThreadedMessageDomain
import org.pelnenex.android.activity.coversation.domain.ProcessedConversationSocketData
import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.coversation.domain.ThreadedMetaDataDomain
import org.pelnenex.android.activity.coversation.mapper.ConversationStreamMapper
import org.pelnenex.android.activity.coversation.mapper.ConversationThreadedStreamMapper
import org.pelnenex.android.activity.coversation.respository.ConversationRepository
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.optimisticMessage.usecase.OptimisticPostingUseCase
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.mapper.MessageDTOV2Mapper
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.symbol.feed.model.MultipriceDetailDialogDomain
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.threadedmessage.dto.Cursor
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType
import org.pelnenex.android.activity.threadedmessage.v2.repository.ThreadedMessageRepositoryV2
import timber.log.Timber

class ConversationStreamUseCaseImpl @Inject constructor(
    private val conversationRepository: ConversationRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val conversationStreamMapper: ConversationStreamMapper,
    private val threadedMessageRepository: ThreadedMessageRepositoryV2,
    private val threadedStreamMapper : ConversationThreadedStreamMapper,
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository,
    private val optimisticPostingUseCase: OptimisticPostingUseCase,
    private val messageDTOV2Mapper: MessageDTOV2Mapper,
    private val symbolFeedsMapper: SymbolFeedsMapper,
    private val priceUtil: PriceUtil
) : ConversationStreamUseCase {

    /**
     * Pagination state shared between calls. Only `getThreadedConversations` writes it, and only
     * when the response is non-null.
     */
    var cursor: Cursor? = null

    /**
     * The flat path. The result is whatever `doGetData` returns for the block, so it may be null.
     */
    private suspend fun getNonThreadedConversations(messageId: Long): UIState? {
        return networkStateHandler.doGetData {
            // -1 acts as a "no message" value and gives ServerError without calling the
            // repository.
            if (messageId == -1L) {
                return@doGetData UIState.ServerError()
            }

            val conversationResponse = conversationRepository.getConversation(messageId.toString())
            val baseMessage = conversationResponse?.message ?: return@doGetData UIState.ServerError()
            // If the conversation is null or has no messages, the base message alone is mapped.
            // Otherwise only the conversation's messages are mapped, and the base message is not
            // added.
            if (baseMessage.conversation?.messages.isNullOrEmpty()) {
                val messageDomainList =
                    conversationStreamMapper.mapConversationStream(
                        listOf(baseMessage),
                        streamMessageFeatureFlagRepository.getMessageDomainFF()
                    )
                ConversationState.ConversationStateSuccess(
                    ConversationDomain(
                        messageDomainList,
                        0
                    )
                )
            } else {
                val messageDomainList =
                    conversationStreamMapper.mapConversationStream(
                        baseMessage.conversation?.messages.orEmpty(),
                        streamMessageFeatureFlagRepository.getMessageDomainFF()
                    )
                ConversationState.ConversationStateSuccess(
                    ConversationDomain(
                        messageDomainList,
                        0
                    )
                )
            }
        }
    }

    /**
     * Refresh passes both bounds as null to get the first page. Paging passes the cursor's
     * lastMessageId as `messageAfter`.
     */
    private suspend fun getThreadedConversations(
        messageId: Long,
        messageAfter: Long?,
        messageBefore: Long?,
        sortBy: String,
        replySortEnabled: Boolean
    ): UIState? {
        return networkStateHandler.doGetData {
            val conversationResponse =
                threadedMessageRepository.fetchThreadedMessageDetails(
                    messageId,
                    messageAfter,
                    messageBefore,
                    sortBy
                )

            if (conversationResponse != null) {
                // The cursor is stored before mapping. A null response leaves the previous cursor
                // unchanged.
                cursor = conversationResponse.cursor
                ConversationState.ConversationStateSuccess(
                    threadedStreamMapper.createThreadedMessageDomain(conversationResponse,replySortEnabled)
                )
            } else {
                UIState.ServerError()
            }
        }
    }


    /**
     * This only reports the threading flag; it loads nothing.
     */
    override suspend fun loadInitialReplies(): Boolean {
        return threadedMessageRepository.isMessageThreadingEnabled()
    }

    /**
     * This only returns the saved sort preference; it does no refreshing.
     */
    override suspend fun refreshStream(): ReplySortOption {
        return threadedMessageRepository.getReplySortPreference()

    }

    override suspend fun setReplySortOption(sortOption: ReplySortOption) {
        threadedMessageRepository.saveReplySortPreference(sortOption)
    }

    /**
     * Finds the first MessageMultiPriceItem whose symbol equals the quote's symbol, and returns
     * null if none matches. The returned index comes from the full `prices` list, including
     * entries of other types, so the caller can replace that entry in place.
     */
    override suspend fun updateMultipriceDetail(
        multipriceDetailDialogDomain: MultipriceDetailDialogDomain,
        socketQuoteV2Price: SymbolQuoteV2PriceDTO
    ): ProcessedConversationSocketData? {
        val priceItem = multipriceDetailDialogDomain.prices.filterIsInstance<MessageMultiPriceItem>().firstOrNull {
            it.symbolDomain?.symbol == socketQuoteV2Price.symbol
        } ?: return null

        val originalListPosition = multipriceDetailDialogDomain.prices.indexOf(priceItem)
        // Only `percentChange` changes, computed from the item's `thenPrice` against the live
        // quote. All other fields stay the same.
        val priceItemCopy = priceItem.copy(
            percentChange = priceUtil.formatPriceChangePercent(
                priceItem.thenPrice,
                socketQuoteV2Price
            ),
        )

        return ProcessedConversationSocketData(
            index = originalListPosition,
            priceItem = priceItemCopy
        )
    }


    override suspend fun loadRepliesForMessage(messageId: Long, sortOption: ReplySortOption): UIState {
        // A local copy lets the mutable property be smart-cast after the null check.
        val cursor = cursor
        return when {
            cursor == null -> {
                UIState.NoMorePaginationData
            }
            // Example: if `hasMoreBottom` is true and `lastMessageId` is 500, the next page is
            // requested after message 500. A false or null `hasMoreBottom`, or a null result from
            // the fetch, ends pagination.
            cursor.hasMoreBottom == true -> {
                Timber.tag(TAG).i("fetchMoreMessages: BOTTOM %s", cursor)
                getThreadedConversations(
                    messageId,
                    cursor.lastMessageId,
                    null,
                    sortOption.queryValue,
                    threadedMessageRepository.isReplySortingEnabled()
                ) ?: UIState.NoMorePaginationData
            }
            else -> {
                Timber.tag(TAG).i("fetchMoreMessages: No more data %s", cursor)
                UIState.NoMorePaginationData
            }
        }
    }

    /**
     * Collects the distinct symbols of the items and skips items with no symbol. For example,
     * items for AAPL, no symbol, and AAPL give {AAPL}.
     */
    override suspend fun updatePrices(prices: List<MessageMultiPriceItem>): Set<String> {
        val hashSet = mutableSetOf<String>()
        prices.forEach {
            // `return@forEach` skips only the current item; it does not end the loop.
            val symbol = it.symbolDomain?.symbol ?: return@forEach
            hashSet.add(symbol)
        }
        return hashSet
    }

    /**
     * When threading is on, this fetches the first page and, on success, replaces the cursor. When
     * threading is off, it uses the flat path and leaves the cursor untouched.
     */
    override suspend fun refreshRepliesForMessage(messageId: Long, sortOption: ReplySortOption): UIState? {
        return if (threadedMessageRepository.isMessageThreadingEnabled()) {
            getThreadedConversations(
                messageId,
                null,
                null,
                sortOption.queryValue,
                threadedMessageRepository.isReplySortingEnabled()
            )
        } else {
            getNonThreadedConversations(messageId)
        }
    }

    //Optimistic Posting

    override suspend fun insertOptimisticMessage(
        optimisticMessage: OptimisticMessage,
        messageRepliedToIndex: Int?,
        messageSize: Int
    ): OptimisticThreadedMessageDomain? {
        // A null index returns null for every case, including the anchor case.
        if (messageRepliedToIndex == null) return null
        return when {
            // The anchor check comes first. If both anchor and showUnderline are true, only the
            // mapped message is returned, with no replied-to entry and no index.
            optimisticMessage.messageRepliedTo?.anchor == true -> {
                val pseudoReplyOriginalMessageDomain = optimisticPostingUseCase.mapOptimisticMessage(optimisticMessage)
                OptimisticThreadedMessageDomain(pseudoReplyOriginalMessageDomain, null, null)
            }
            optimisticMessage.messageRepliedTo?.showUnderline == true -> {
                //Update the postedMessageDomain message to be the ORIGINAL Message
                val postedMessageDomain = optimisticPostingUseCase.mapOptimisticMessage(optimisticMessage).apply {
                    message?.threadedMetaDataDomain = ThreadedMetaDataDomain(
                        showThreadLine1 = true,
                        showThreadLine2 = false,
                        showUnderline = true,
                        topMargin = 0,
                        threadMessageType = ThreadMessageType.CONVERSATION,
                        anchor = false
                    )
                }

                //Update the messageRepliedToIndexPosition to be the replied Message
                val repliedMessageDTOv2 = messageDTOV2Mapper.mapOptimisticMessageToMessageDTOv2(optimisticMessage.messageRepliedTo!!)
                // This branch is reached only when `messageRepliedTo?.showUnderline` is true, so
                // the `!!` on `messageRepliedTo` follows that check. The replied-to message is
                // rebuilt from the optimistic data through the DTO mapper and the feed mapper,
                // without a network call.
                val messageDomainFF = streamMessageFeatureFlagRepository.getMessageDomainFF()
                var pseudoMessageDomainReplyThread =
                    symbolFeedsMapper.getMessageDomain(
                        messages = repliedMessageDTOv2,
                        messageDomainFF = messageDomainFF,
                        multipleMediaList = optimisticMessage.messageRepliedTo!!.multipleMediaList,
                    )

                // The thread flags are set on the nested metadata message here. The top-level
                // `threadedMetaDataDomain` is set separately below, so both stay in agreement.
                pseudoMessageDomainReplyThread.message?.messageMetaDataDomain?.message?.apply {
                    showThreadLine2 = true
                    showUnderline = false
                    topMargin = 0
                    threadMessageType = ThreadMessageType.CONVERSATION
                    anchor = false
                }

                pseudoMessageDomainReplyThread.message?.threadedMetaDataDomain = ThreadedMetaDataDomain(
                    showThreadLine1 = optimisticMessage.messageRepliedTo?.showThreadLine1 ?: false,
                    showThreadLine2 = true,
                    showUnderline = false,
                    topMargin = 0,
                    threadMessageType = ThreadMessageType.CONVERSATION,
                    anchor = false,
                )

                // The index tells the caller which existing entry to replace with the rebuilt
                // replied-to message. The posted message is placed alongside it.
                OptimisticThreadedMessageDomain(
                    postedMessageDomain,
                    pseudoMessageDomainReplyThread,
                    messageRepliedToIndex
                )
            }
            else -> null
        }
    }

    /**
     * Analytics run only on the conversation page. A null location gives false.
     */
    override fun isAnalyticsEnabledFor(symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation?): Boolean {
        return symbolFeedAnalyticsLocation == SymbolFeedAnalyticsLocation.CONVERSATION_PAGE
    }

    /**
     * These branches match `insertOptimisticMessage`, so the confirmed message gets the same
     * thread metadata as its optimistic entry. Anchor responses are mapped unchanged, and any
     * other case returns null.
     */
    override suspend fun handlePostMessageResponse(postAPioptimisticData: OptimisticMessageData.PostMessageApiResponded): MessageDomain? {
        return when {
            postAPioptimisticData.messageRepliedTo?.anchor == true -> {
                optimisticPostingUseCase.mapPostMessageResponse(postAPioptimisticData)
            }
            postAPioptimisticData.messageRepliedTo?.showUnderline == true -> {
                val messageDomain = optimisticPostingUseCase.mapPostMessageResponse(postAPioptimisticData)
                // These values are the same as those set on the optimistic posted message, so the
                // confirmed entry looks the same as its placeholder.
                messageDomain.message?.threadedMetaDataDomain = ThreadedMetaDataDomain(
                    showThreadLine1 = true,
                    showThreadLine2 = false,
                    showUnderline = true,
                    topMargin = 0,
                    threadMessageType = ThreadMessageType.CONVERSATION,
                    anchor = false
                )
                messageDomain
            }
            else -> {
                null
            }
        }
    }

    companion object {
        /**
         * The Timber tag used by the pagination logs.
         */
        private const val TAG = "ConversationStreamUseCaseImpl"
    }
}
