package org.pelnenex.android.activity.earningscall.domain

import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatSocketItem
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreams
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomainCta
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomainPrice
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.SymbolEventStream
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketReactionEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.videoevents.VideoEventStreams
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Contract for turning earnings-call cache, socket and quote data into domain models. Connection
 * data is untyped (Map<*, *>), so callers and implementations must agree on its keys and values.
 */
interface EarningsCallDomainMapper {
    fun mapConnections(connectionsData: Map<*, *>): Map<*, *>
    fun mapCache(cache: List<EarningsCallEventStreams>): List<EarningsCallEventStreams>
    fun filterBySymbol(symbol: String, cache: List<EarningsCallEventStreams>): List<EarningsCallEventStreams>
    fun mapEventStreams(eventStreams: EarningsCallEventStreams): List<SymbolEventStream>
    fun mapInitialization(videoStreams: VideoEventStreams): EarningsCallInitializationDomain
    /**
     * Suspending, so it must be called from a coroutine; the YouTube flag is passed per call
     * rather than held by the mapper.
     */
    suspend fun mapSocketUpdate(
        eventUpdate: EarningsCallSocketEventUpdate,
        youTubeStreamsEnabled: Boolean
    ): SymbolEventStream
    fun mapReactionEvent(reaction: EarningsCallSocketReaction): EarningsCallMappedSocketReactionEvent

    /**
     * Also suspending; needs the stream, the live quote and the symbol name together to build one
     * CTA.
     */
    suspend fun buildCta(
        cta: EarningsCallCTA,
        symbolEventStream: SymbolEventStream,
        quote: SymbolQuoteV2PriceDTO,
        symbolName: String
    ): EarningsCallInitializationDomainCta


    fun mapPrice(quote: SymbolQuoteV2PriceDTO): EarningsCallInitializationDomainPrice

    fun filterByEventType(timeline: List<SymbolEventStream>, eventType: EarningsCallEventType): List<SymbolEventStream>

    fun toRemainingTime(remainingTimeMillis: Long) : EarningsCallRemainingTime

    /**
     * Both apply methods return a list rather than Unit, so callers should use the returned cache.
     */
    fun applyConnectionCounts(
        cache: List<EarningsCallEventStreams>,
        connectionCounts: Map<*, *>
    ): List<EarningsCallEventStreams>

    fun applySocketUpdate(
        cache: List<EarningsCallEventStreams>,
        eventUpdate: EarningsCallSocketEventUpdate
    ): List<EarningsCallEventStreams>

    fun appendChatMessage(existingMessages : List<EarningsCallChatSocketItem>, newMessage : EarningsCallChatSocketItem, eventType: EarningsCallEventType)  : List<EarningsCallChatSocketItem>

    /**
     * userId is an Int here, while chat JSON carries user ids as strings.
     */
    fun filterOwnMessages(existingMessages : List<EarningsCallChatSocketItem>, userId : Int) : List<EarningsCallChatSocketItem>
}
