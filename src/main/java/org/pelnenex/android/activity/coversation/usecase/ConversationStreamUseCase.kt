package org.pelnenex.android.activity.coversation.usecase

import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.MultipriceDetailDialogDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Implementations are driven through suspend calls, except the analytics check, which stays
 * synchronous.
 */
interface ConversationStreamUseCase {

    suspend fun loadInitialReplies()

    suspend fun refreshStream()

    /**
     * Takes the sort option explicitly instead of reading the one stored by setReplySortOption.
     */
    suspend fun loadRepliesForMessage(messageId: Long, sortOption: ReplySortOption)

    suspend fun refreshRepliesForMessage(messageId: Long, sortOption: ReplySortOption)

    suspend fun setReplySortOption(option: ReplySortOption)

    suspend fun handlePostMessageResponse(postAPioptimisticData: OptimisticMessageData.PostMessageApiResponded)

    /**
     * messageRepliedToIndex may be null, so implementations must handle a message with no
     * replied-to position.
     */
    suspend fun insertOptimisticMessage(optimisticMessage: OptimisticMessage, messageRepliedToIndex: Int?, messageSize: Int)

    suspend fun updatePrices(prices: List<Long>)

    suspend fun updateMultipriceDetail(domain: MultipriceDetailDialogDomain, socketQuoteV2Price: SymbolQuoteV2PriceDTO)

    fun isAnalyticsEnabledFor(symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation): Boolean
}
