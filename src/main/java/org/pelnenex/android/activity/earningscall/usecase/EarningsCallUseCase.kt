package org.pelnenex.android.activity.earningscall.usecase

import android.graphics.PointF
import kotlinx.coroutines.flow.Flow
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatSocketItem
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallReaction
import org.pelnenex.android.activity.earningscall.model.SendEarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Every member except formatSymbolLabel, buildEventKey and getCurrentMessages suspends, so callers
 * need a coroutine.
 */
interface EarningsCallUseCase {
    suspend fun loadInitialState()
    suspend fun startChat()
    suspend fun stopStreams()
    suspend fun onQuotePriceUpdated(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO)

    suspend fun sendEarningsCallReaction(callId: String, reaction: EarningsCallReaction)
    suspend fun sendEarningsCallChatMessage(
        callId: String,
        message: SendEarningsCallChatMessage
    )

    fun formatSymbolLabel(symbol: String?, symbolDomain: SymbolDomain): String

    suspend fun handleEventStatus(
        callId: String,
        eventType: EarningsCallEventType
    )

    fun buildEventKey(
        symbol: String,
        symbolDomain: SymbolDomain,
        eventType: EarningsCallEventType,
        eventId: String
    ): String

    /**
     * Elements are untyped, so callers must cast each one.
     */
    fun getCurrentMessages(): List<*>

    suspend fun refreshEarningsCall()

    suspend fun onChatMessageReceived(
        newMessage: EarningsCallChatSocketItem
    )

    suspend fun setChatCollapsed(collapsed: Boolean)
    suspend fun updateStartPosition(startPosition: PointF)

    /**
     * Counts arrive as an untyped map, and this contract fixes no key or value types.
     */
    suspend fun updateConnectionCounts(connectionCounts: Map<*, *>)
    suspend fun applyEventUpdate(eventUpdate: EarningsCallSocketEventUpdate)
    suspend fun loadMessageRange(firstIndex: Int, lastIndex: Int)

    //Socket details
    suspend fun onEventUpdated(eventUpdate: EarningsCallSocketEventUpdate)
    suspend fun onEventRemoved(removeEvent: EarningsCallSocketRemoveData)
    suspend fun onReactionReceived(reaction: EarningsCallSocketReaction)
    suspend fun updateUserStatus(userId: Int)
    suspend fun refreshConnectionCounts(
        connectionCounts: Map<*, *>
    )

    /**
     * Both streams emit untyped items, so collectors must cast what they receive.
     */
    suspend fun getEarningsCallEventStreams(): Flow<*>
    suspend fun getVideoEventStreams(): Flow<*>

    suspend fun reconnectSocket()
    suspend fun disconnectSocket()
}
