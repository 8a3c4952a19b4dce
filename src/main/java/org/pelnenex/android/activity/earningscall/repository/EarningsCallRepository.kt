/*
 * Declares what the live-event features need: feature flag checks, event stream and chat fetches,
 * posting chat messages and reactions, a symbol price lookup, and saving whether the symbol card
 * is collapsed.
 */
package org.pelnenex.android.activity.earningscall.repository

import org.pelnenex.android.activity.earningscall.model.EarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatMessages
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreams
import org.pelnenex.android.activity.earningscall.model.EarningsCallReaction
import org.pelnenex.android.activity.earningscall.model.SendEarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.videoevents.VideoEventStreams
import org.pelnenex.android.activity.symbol.root.model.SymbolAttributesWithPriceResponse

/**
 * Every member is a suspend function, so callers must invoke it from a coroutine.
 */
interface EarningsCallRepository {
    suspend fun isEarningsCallEnabled(): Boolean
    suspend fun isVideoStreamsOnExploreEnabled(): Boolean
    suspend fun isEarningsCallCarouselOnExploreEnabled(): Boolean
    suspend fun isYoutubeEventsOnSymbolCtasEnabled(): Boolean
    suspend fun isCompanyCallsEnabled(): Boolean
    suspend fun isWatchlistTrendingLiveEventsIndicatorEnabled(): Boolean
    suspend fun isLiveEventEnabled(): Boolean
    /**
     * The fetch and post methods return nullable types, so callers must handle a null result.
     */
    suspend fun getVideoEventStreams(): VideoEventStreams?
    suspend fun getEarningsCallEventStreams(): EarningsCallEventStreams?
    suspend fun getEarningsCallChatMessages(callId: String): EarningsCallChatMessages?
    suspend fun sendEarningsCallChatMessage(callId: String, message: SendEarningsCallChatMessage): EarningsCallChatMessage?
    suspend fun sendEarningsCallReaction(callId: String, reaction: EarningsCallReaction): EarningsCallSocketReaction?
    suspend fun getSymbolWithPrice(symbolName: String): SymbolAttributesWithPriceResponse?
    suspend fun setCtaCollapsed(collapsed: Boolean)
}
