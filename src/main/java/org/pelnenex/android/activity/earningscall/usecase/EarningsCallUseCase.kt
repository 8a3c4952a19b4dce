/*
 * Declares what an earnings call screen relies on: loading and refreshing the call, sending,
 * receiving and paging chat, reactions and their animations, quote price updates, event status
 * changes, live connection counts, and starting and stopping the socket and streams. Nearly every
 * member is suspend, so callers must invoke them from a coroutine. The label and key builders and
 * getCurrentMessages are plain functions that can be called directly. Most results are UIState
 * values for the screen to render, while the load, start, stop and range calls return only a
 * Boolean.
 */
package org.pelnenex.android.activity.earningscall.usecase

import android.graphics.PointF
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatSocketItem
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomainPrice
import org.pelnenex.android.activity.earningscall.model.EarningsCallReaction
import org.pelnenex.android.activity.earningscall.model.SendEarningsCallChatMessage
import org.pelnenex.android.activity.earningscall.model.reactions.ReactionAnimationParameters
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketReactionEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface EarningsCallUseCase {
    suspend fun loadInitialState(): Boolean
    suspend fun startChat(): Boolean
    suspend fun stopStreams(): Boolean
    suspend fun onQuotePriceUpdated(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO): EarningsCallInitializationDomainPrice

    suspend fun sendEarningsCallReaction(callId: String, reaction: EarningsCallReaction): UIState
    suspend fun sendEarningsCallChatMessage(
        callId: String,
        message: SendEarningsCallChatMessage
    ): UIState

    /**
     * symbolDomain is nullable, so an implementation must still produce a label when no symbol
     * details are passed.
     */
    fun formatSymbolLabel(symbol: String, symbolDomain: SymbolDomain?): String

    suspend fun handleEventStatus(
        callId: String,
        eventType: EarningsCallEventType
    ): UIState

    /**
     * Takes the same symbol inputs as formatSymbolLabel plus the event type and id, and is not
     * suspend, so the key can be computed synchronously.
     */
    fun buildEventKey(
        symbol: String,
        symbolDomain: SymbolDomain?,
        eventType: EarningsCallEventType,
        eventId: String
    ): String

    /**
     * Not suspend, so callers read the chat list without suspending.
     */
    fun getCurrentMessages(): List<EarningsCallChatDomain>

    suspend fun refreshEarningsCall(): UIState

    suspend fun onChatMessageReceived(
        newMessage: EarningsCallChatSocketItem
    ): UIState

    suspend fun setChatCollapsed(collapsed: Boolean)
    suspend fun updateStartPosition(startPosition: PointF): List<ReactionAnimationParameters>

    /**
     * Takes raw String-keyed counts and returns them String-keyed in mapped form; that mapped map
     * is the type refreshConnectionCounts accepts.
     */
    suspend fun updateConnectionCounts(connectionCounts: Map<String, Int>): Map<String, EarningsCallMappedSocketConnectionCounts>
    suspend fun applyEventUpdate(eventUpdate: EarningsCallSocketEventUpdate): UIState
    suspend fun loadMessageRange(firstIndex: Int, lastIndex: Int): Boolean

    //Socket details
    suspend fun onEventUpdated(eventUpdate: EarningsCallSocketEventUpdate): UIState
    suspend fun onEventRemoved(removeEvent: EarningsCallSocketRemoveData): UIState
    /**
     * The result is nullable, so callers must handle a reaction event that maps to nothing.
     */
    suspend fun onReactionReceived(reaction: EarningsCallSocketReaction): EarningsCallMappedSocketReactionEvent?
    suspend fun updateUserStatus(userId: Int): UIState
    suspend fun refreshConnectionCounts(
        connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>
    ): UIState

    suspend fun getEarningsCallEventStreams(): UIState
    suspend fun getVideoEventStreams(): UIState

    /**
     * Reconnecting yields a UIState for the screen, while disconnectSocket returns nothing.
     */
    suspend fun reconnectSocket(): UIState
    suspend fun disconnectSocket()
}
