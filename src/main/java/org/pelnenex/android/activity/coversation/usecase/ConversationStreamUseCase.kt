/*
 * Declares the suspend operations a conversation screen calls to load, refresh and sort replies,
 * place optimistic posts, and apply price updates. A single isAnalyticsEnabledFor check is also
 * declared. All loading and merging logic lives in an implementation.
 */
package org.pelnenex.android.activity.coversation.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.domain.OptimisticThreadedMessageDomain
import org.pelnenex.android.activity.coversation.domain.ProcessedConversationSocketData
import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.symbol.feed.model.MultipriceDetailDialogDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Every method except isAnalyticsEnabledFor suspends, so all other calls must run inside a
 * coroutine.
 */
interface ConversationStreamUseCase {

    /**
     * Reports its outcome only as a Boolean, so callers get no reply data back from this call.
     */
    suspend fun loadInitialReplies(): Boolean

    /**
     * Hands back a ReplySortOption instead of loaded data.
     */
    suspend fun refreshStream(): ReplySortOption

    /**
     * Always yields a UIState for the given message and sort option.
     */
    suspend fun loadRepliesForMessage(messageId: Long, sortOption: ReplySortOption): UIState

    /**
     * Unlike loadRepliesForMessage, this may return null, so callers must handle a missing state.
     */
    suspend fun refreshRepliesForMessage(messageId: Long, sortOption: ReplySortOption): UIState?

    suspend fun setReplySortOption(sortOption: ReplySortOption)

    /**
     * May return null, so callers must handle a response that yields no message.
     */
    suspend fun handlePostMessageResponse(postAPioptimisticData: OptimisticMessageData.PostMessageApiResponded): MessageDomain?

    suspend fun insertOptimisticMessage(optimisticMessage: OptimisticMessage, messageRepliedToIndex: Int?, messageSize: Int): OptimisticThreadedMessageDomain?

    suspend fun updatePrices(prices: List<MessageMultiPriceItem>): Set<String>

    /**
     * Combines the open dialog's domain with a quote price and may return null, so callers must
     * handle that case.
     */
    suspend fun updateMultipriceDetail(domain: MultipriceDetailDialogDomain, socketQuoteV2Price: SymbolQuoteV2PriceDTO): ProcessedConversationSocketData?

    fun isAnalyticsEnabledFor(symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation?): Boolean
}
