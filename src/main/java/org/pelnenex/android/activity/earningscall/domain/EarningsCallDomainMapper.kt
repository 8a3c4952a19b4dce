/*
 * Declares the mapping steps that turn cached event-stream lists, socket payloads, quote prices
 * and chat timelines into earnings-call domain models. Cache lists go in as parameters and come
 * back as lists, so a caller can chain steps, for example by passing the result of mapConnections
 * to applyConnectionCounts. mapSocketUpdate and buildCta are suspend functions and must be called
 * from a coroutine.
 */
package org.pelnenex.android.activity.earningscall.domain

import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatSocketItem
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreams
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomainPrice
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.SymbolEventStream
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketReactionEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.videoevents.VideoEventStreams
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Contract for turning earnings-call cache, socket and quote data into domain models. Connection
 * data is keyed by event id.
 */
interface EarningsCallDomainMapper {
    /**
     * Accepts counts as Number, so both integer and floating values fit; the result has the map
     * type that applyConnectionCounts takes.
     */
    fun mapConnections(connectionsData: Map<String, Number>): Map<String, EarningsCallMappedSocketConnectionCounts>
    fun mapCache(cache: List<EarningsCallEventStreamDomain>): List<EarningsCallEventStreamDomain>
    /**
     * The cache is passed in rather than held here, so the caller owns the list being filtered.
     */
    fun filterBySymbol(symbol: String, cache: List<EarningsCallEventStreamDomain>): List<EarningsCallEventStreamDomain>
    fun mapEventStreams(eventStreams: EarningsCallEventStreams): List<EarningsCallEventStreamDomain>
    /**
     * The result is nullable, as with mapSocketUpdate and buildCta, so callers must handle getting
     * no initialization model.
     */
    fun mapInitialization(videoStreams: VideoEventStreams): EarningsCallInitializationDomain?
    suspend fun mapSocketUpdate(
        eventUpdate: EarningsCallSocketEventUpdate,
        youTubeStreamsEnabled: Boolean
    ): EarningsCallInitializationDomain?
    fun mapReactionEvent(reaction: EarningsCallSocketReaction): EarningsCallMappedSocketReactionEvent?

    suspend fun buildCta(
        earningsCta: EarningsCallCTA?,
        symbolEventStreamDTO: SymbolEventStream?,
        priceData: SymbolQuoteV2PriceDTO?,
        symbolName: String?
    ): EarningsCallInitializationDomain?


    fun mapPrice(quote: SymbolQuoteV2PriceDTO): EarningsCallInitializationDomainPrice

    /**
     * Timeline entries arrive as untyped maps with nullable values, and the result is typed chat
     * items for one event type.
     */
    fun filterByEventType(timeline: List<Map<String, Any?>>, eventType: EarningsCallEventType): List<EarningsCallChatDomain>

    /**
     * Takes milliseconds as a Long, so durations beyond the Int range can be passed.
     */
    fun toRemainingTime(remainingTimeMillis: Long) : EarningsCallRemainingTime

    /**
     * Returns a non-null list, unlike applySocketUpdate below.
     */
    fun applyConnectionCounts(
        cache: List<EarningsCallEventStreamDomain>,
        connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>
    ): List<EarningsCallEventStreamDomain>

    /**
     * May return null instead of a list, so callers decide what to keep when no updated cache
     * comes back.
     */
    fun applySocketUpdate(
        cache: List<EarningsCallEventStreamDomain>,
        eventUpdate: EarningsCallSocketEventUpdate
    ): List<EarningsCallEventStreamDomain>?

    fun appendChatMessage(existingMessages : MutableList<EarningsCallChatDomain>, newMessage : EarningsCallChatSocketItem, eventType: EarningsCallEventType)  : MutableList<EarningsCallChatDomain>?

    fun filterOwnMessages(existingMessages : List<EarningsCallChatDomain>, userId : Int) : List<EarningsCallChatDomain>
}
