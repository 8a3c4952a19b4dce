/*
 * Defines the contract of a socket client. Incoming server data is exposed as Flows and one
 * LiveData, one stream per payload type, including quotes, earnings-call events, chat, reactions,
 * chart notifications, messages and market hours. Separate commands control the connection
 * (connect, pause, resume, disconnect, release, reset) and what the client listens to (symbols,
 * chart symbols, an earnings call, a stream). Collectors receive data only for what has been
 * subscribed through these commands.
 */
package org.pelnenex.android.activity.socket

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatSocketItem
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.markethours.model.MarketHours
import org.pelnenex.android.activity.model.DirectMessageNotification
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.subscriptions.model.SocketPremiumData
import org.pelnenex.android.activity.symbol.feed.model.ChartNotificationDTO
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface STSocketV3 {
    fun eventUpdates(): Flow<EarningsCallSocketEventUpdate>
    /**
     * Quote updates delivered as LiveData rather than a Flow, so they can be observed against a
     * lifecycle owner.
     */
    fun getStatusLiveData(): LiveData<SymbolQuoteV2PriceDTO>
    /**
     * Earnings-call events removed by the server (the event id and its stock).
     */
    val connectionStateFlow: Flow<EarningsCallSocketRemoveData>
    fun quoteUpdates(): Flow<SymbolQuoteV2PriceDTO>
    /**
     * Carries SocketNotification. newsFlow carries premium data, and watchlistFlow carries
     * direct-message notifications.
     */
    val trendingFlow: Flow<SocketNotification>
    val newsFlow: Flow<SocketPremiumData>
    val chartFlow: Flow<SymbolQuoteV2PriceDTO>
    val watchlistFlow: Flow<DirectMessageNotification>
    val notificationsFlow: Flow<EarningsCallSocketEventUpdate>
    fun getPriceFlow(): Flow<SymbolQuoteV2PriceDTO>
    /**
     * The element type is nullable, so collectors must handle null market hours.
     */
    fun getAlertsFlow(): Flow<MarketHours?>
    fun getChatFlow(): Flow<EarningsCallChatSocketItem>
    /**
     * Emits whole maps from String keys to Int values rather than single entries.
     */
    fun socketDataMap(): Flow<Map<String, Int>>
    fun reactions(): Flow<EarningsCallSocketReaction>
    fun getChartNotificationFlow(): Flow<ChartNotificationDTO>
    fun connect()
    fun pause()
    fun resume()
    fun requestSnapshot()
    fun disconnect()
    fun release()
    fun subscribeSymbols(symbols: List<String>)
    /**
     * Both the event id and the symbol may be null.
     */
    fun subscribeEarningsCall(earningsEventId: String?, earningsCallSymbol: String?)
    fun leaveEarningsRoom()
    fun subscribeChartSymbols(chartSymbols: List<String>)
    fun unsubscribeAll()
    fun reset()
    fun getMessagesFlow(): Flow<MessageDTOV2>
    /**
     * The stream id is nullable.
     */
    fun unsubscribeStream(symbolStreamId: Long?)
    fun resubscribe()

}
