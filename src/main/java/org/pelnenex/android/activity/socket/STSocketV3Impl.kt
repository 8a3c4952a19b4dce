/*
 * Keeps one websocket open while it is wanted and turns its text frames into typed Kotlin flows.
 * Public calls and library callbacks share webSocket, keepConnected and the backoff state under
 * the instance's monitor. Each callback carries the socket it comes from and is ignored unless
 * that socket is the current one. A dropped or failed connection is retried with a growing delay
 * until disconnect, pause or release clears keepConnected. Frames are queued on an unbounded
 * channel and handled in order on an IO coroutine, where the handle* methods parse payloads with
 * Gson and emit them on the matching flow.
 */
package org.pelnenex.android.activity.socket

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatSocketItem
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketConnectionsEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallChatSocketEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketAnnouncementEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketSponsorshipEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReactionEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.markethours.model.MarketHours
import org.pelnenex.android.activity.model.DirectMessageNotification
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.network.ApiStandInInterceptor
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.socket.model.Payload
import org.pelnenex.android.activity.socket.model.SocketConfig
import org.pelnenex.android.activity.subscriptions.model.SocketPremiumData
import org.pelnenex.android.activity.symbol.feed.model.ChartNotificationDTO
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import timber.log.Timber
import javax.inject.Inject

private const val TAG = "STSocketV3"
/**
 * Extra buffer of each shared flow; with replay 0, an emit suspends once a subscriber is 64 values
 * behind, and values emitted while no one collects are dropped.
 */
private const val BUFFER = 64
/**
 * Milliseconds the library waits for the connection before reporting a connect error.
 */
private const val CONNECT_TIMEOUT = 5_000
/**
 * Cap of the reconnect backoff in milliseconds, i.e. five minutes.
 */
private const val MAX_RETRY_DELAY = 300_000L

/**
 * One websocket (nv-websocket-client) carrying the subscription config the Set*SocketConfig
 * helpers build; incoming frames go through onTextMessage into the flows below.
 */
class STSocketV3Impl @Inject constructor(utils: GeneralUtilsV2) : STSocketV3 {

    /**
     * Reports exceptions thrown while opening a socket.
     */
    internal val logger: GeneralUtilsV2 = utils
    /**
     * Serialises outgoing configs and parses the payloads in the handle* methods.
     */
    internal val gson = Gson()

    /** Config waiting for the next connection; sent first by onSocketConnected. */
    internal var config: SocketConfig? = null
    /** Current subscription, resent as NEW_CONFIG on every new connection. */
    internal var payload: Payload? = null
    /** The earnings call's symbol, kept in every symbols update. */
    internal var extraSymbol: String? = null

    /**
     * SupervisorJob keeps a failed child, such as a retry, from cancelling the frame consumer;
     * both run on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Unbounded, so trySend from the library's reading thread never blocks, and frames keep their
     * arrival order.
     */
    private val frames = Channel<String?>(Channel.UNLIMITED)

    /**
     * Must stay below scope and frames: Kotlin runs initialisers in declaration order, and this
     * block uses both.
     */
    init {
        // A single consumer handles frames one after another, in arrival order.
        scope.launch { for (text in frames) onTextMessage(text) }
    }
    /**
     * The current socket, open or still connecting; callbacks are matched against it by identity
     * (===).
     */
    private var webSocket: WebSocket? = null
    /**
     * The pending delayed reconnect; each new schedule cancels the one before it.
     */
    private var retryJob: Job? = null
    /**
     * The last backoff in ms; 0 means the next failure waits 2 s.
     */
    private var retryDelay = 0L
    /** False after disconnect/pause: a closed socket is then not reopened by itself. */
    private var keepConnected = false

    internal val quoteFlow = MutableSharedFlow<SymbolQuoteV2PriceDTO>(extraBufferCapacity = BUFFER)
    internal val quoteBatchFlow = MutableSharedFlow<Map<String, Any>>(extraBufferCapacity = BUFFER)
    internal val marketHoursFlow = MutableSharedFlow<MarketHours?>(extraBufferCapacity = BUFFER)
    private val notificationFlow = MutableSharedFlow<SocketNotification>(extraBufferCapacity = BUFFER)
    private val directMessageFlow = MutableSharedFlow<DirectMessageNotification>(extraBufferCapacity = BUFFER)
    private val premiumDataFlow = MutableSharedFlow<SocketPremiumData>(extraBufferCapacity = BUFFER)
    private val messageFlow = MutableSharedFlow<MessageDTOV2>(extraBufferCapacity = BUFFER)
    private val chartNotificationFlow = MutableSharedFlow<ChartNotificationDTO>(extraBufferCapacity = BUFFER)
    private val eventUpdateFlow = MutableSharedFlow<EarningsCallSocketEventUpdate>(extraBufferCapacity = BUFFER)
    private val connectionsFlow = MutableSharedFlow<Map<String, Int>>(extraBufferCapacity = BUFFER)
    private val chatFlow = MutableSharedFlow<EarningsCallChatSocketItem>(extraBufferCapacity = BUFFER)
    private val reactionFlow = MutableSharedFlow<EarningsCallSocketReaction>(extraBufferCapacity = BUFFER)
    private val removedFlow = MutableSharedFlow<EarningsCallSocketRemoveData>(extraBufferCapacity = BUFFER)

    /**
     * Several accessors share one backing flow. quoteFlow backs getStatusLiveData, quoteUpdates,
     * chartFlow and getPriceFlow, and eventUpdateFlow backs eventUpdates and notificationsFlow, so
     * go by the element type, not the accessor name.
     */
    override fun eventUpdates(): Flow<EarningsCallSocketEventUpdate> = eventUpdateFlow
    /**
     * asLiveData builds a new LiveData on each call, which collects quoteFlow while it has active
     * observers.
     */
    override fun getStatusLiveData(): LiveData<SymbolQuoteV2PriceDTO> = quoteFlow.asLiveData()
    /**
     * Carries the event_removed data from handleEarnings.
     */
    override val connectionStateFlow: Flow<EarningsCallSocketRemoveData> = removedFlow
    override fun quoteUpdates(): Flow<SymbolQuoteV2PriceDTO> = quoteFlow
    /**
     * Carries each user notification whose type is neither direct_message nor user_premium.
     */
    override val trendingFlow: Flow<SocketNotification> = notificationFlow
    /**
     * Carries user_premium notifications.
     */
    override val newsFlow: Flow<SocketPremiumData> = premiumDataFlow
    override val chartFlow: Flow<SymbolQuoteV2PriceDTO> = quoteFlow
    /**
     * Carries direct_message notifications.
     */
    override val watchlistFlow: Flow<DirectMessageNotification> = directMessageFlow
    override val notificationsFlow: Flow<EarningsCallSocketEventUpdate> = eventUpdateFlow
    override fun getPriceFlow(): Flow<SymbolQuoteV2PriceDTO> = quoteFlow
    /**
     * Emits the values of marketHoursFlow.
     */
    override fun getAlertsFlow(): Flow<MarketHours?> = marketHoursFlow
    override fun getChatFlow(): Flow<EarningsCallChatSocketItem> = chatFlow
    /**
     * Listener counts from event_connections, never empty.
     */
    override fun socketDataMap(): Flow<Map<String, Int>> = connectionsFlow
    override fun reactions(): Flow<EarningsCallSocketReaction> = reactionFlow
    override fun getChartNotificationFlow(): Flow<ChartNotificationDTO> = chartNotificationFlow
    override fun getMessagesFlow(): Flow<MessageDTOV2> = messageFlow

    private val listener = object : WebSocketAdapter() {
        override fun onConnected(websocket: WebSocket, headers: MutableMap<String, MutableList<String>>?) {
            synchronized(this@STSocketV3Impl) {
                // Connected after closeSocket, or superseded by a newer socket: the socket is
                // dropped, and its later disconnect report is ignored by onClosed because it is
                // not current.
                if (!keepConnected || webSocket !== websocket) {
                    websocket.disconnect()
                    return
                }
                // A good connection resets the backoff, so the next drop waits 2 s again.
                retryDelay = 0
                // Runs under the lock, so a sendConfig from another thread waits until the
                // connection has been set up.
                onSocketConnected(this@STSocketV3Impl, websocket)
            }
        }

        override fun onTextMessage(websocket: WebSocket, text: String?) {
            // Hands the frame to the consumer coroutine without blocking the library's reading
            // thread.
            frames.trySend(text)
        }

        override fun onConnectError(websocket: WebSocket, exception: WebSocketException?) {
            Timber.tag(TAG).i("Socket connect error: ${exception?.message}")
            // A failed attempt goes through the same path as a drop, so it is retried too.
            onClosed(websocket)
        }

        override fun onDisconnected(
            websocket: WebSocket,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {
            Timber.tag(TAG).i("Socket disconnected, by server: $closedByServer")
            // If both a connect error and a disconnect are reported for one socket, the second
            // report finds webSocket already changed and does nothing.
            onClosed(websocket)
        }
    }

    /**
     * A socket that is still connecting counts as not open, so sendConfig stores the config
     * instead of sending it.
     */
    private fun isOpen() = webSocket?.isOpen == true

    @Synchronized
    private fun onClosed(websocket: WebSocket) {
        // Reports about a replaced or already-closed socket change nothing.
        if (webSocket !== websocket) return
        // Cleared so that connect and the retry job may open a new socket.
        webSocket = null
        if (keepConnected) retryConnection()
    }

    /** Backoff doubles from 2 s up to 5 min. */
    private fun retryConnection() {
        // Called with the lock held. Doubling clamped to 2 s through 5 min: 0 gives 2000, then
        // 4000, 8000 up to 256000, after which 512000 clamps to 300000 and stays there.
        retryDelay = (retryDelay * 2).coerceIn(2_000L, MAX_RETRY_DELAY)
        retryJob?.cancel()
        retryJob = scope.launch {
            delay(retryDelay)
            // Checked again under the lock after the wait: a close in the meantime, or a connect()
            // that has already opened a socket, makes this a no-op.
            synchronized(this@STSocketV3Impl) { if (keepConnected && webSocket == null) openSocket() }
        }
    }

    /**
     * Callers hold the lock and have checked that webSocket is null.
     */
    private fun openSocket() {
        Timber.tag(TAG).i("Start new socket connection")
        try {
            WebSocketFactory()
                .setConnectionTimeout(CONNECT_TIMEOUT)
                .createSocket(ApiStandInInterceptor.socketUrl(NetworkManager.getSocketUrl()))
                .addListener(listener)
                .also { webSocket = it }
                .connectAsynchronously()
        } catch (e: Throwable) {
            // If the socket cannot be created, webSocket stays null and a retry is scheduled with
            // the usual backoff.
            logger.logException(e)
            retryConnection()
        }
    }

    /**
     * Sends the config on an open socket; otherwise keeps it for onSocketConnected and connects.
     */
    @Synchronized
    internal fun sendConfig(socketConfig: SocketConfig) {
        // Sent at once only on an open socket.
        if (isOpen()) {
            webSocket?.sendText(gson.toJson(socketConfig))
        } else {
            // Only the latest unsent config is kept; a second call before the connection opens
            // replaces the first.
            config = socketConfig
            // connect re-enters the same monitor and opens a socket only when none is open or
            // connecting.
            connect()
        }
    }

    @Synchronized
    override fun connect() {
        // Marks the connection as wanted, so drops are retried from now on.
        keepConnected = true
        // An explicit connect replaces any pending retry and restarts the backoff at 2 s.
        retryJob?.cancel()
        retryDelay = 0
        // A socket that is open or still connecting is reused.
        if (webSocket == null) openSocket()
    }

    override fun pause() {
        // Keeps payload, config and extraSymbol, so resume reconnects with the same subscription.
        closeSocket()
    }

    override fun resume() {
        connect()
    }

    /** Asks the server for the current values of everything subscribed. */
    override fun requestSnapshot() {
        // Goes through sendConfig, so while the socket is down the request is stored and a
        // connection is started; with no payload nothing happens.
        payload?.let { sendConfig(SocketConfig("NEW_CONFIG", it)) }
    }

    override fun disconnect() {
        // Same as pause: the subscription state is kept.
        closeSocket()
    }

    @Synchronized
    private fun closeSocket() {
        // Cleared first, so a socket that finishes connecting later is dropped by onConnected and
        // no retry follows.
        keepConnected = false
        retryJob?.cancel()
        // A socket that is still connecting is not disconnected here; onConnected drops it once it
        // connects.
        webSocket?.let { if (it.isOpen) it.disconnect() }
        // Forgetting the socket makes the close report from disconnect() a no-op in onClosed.
        webSocket = null
    }

    override fun release() {
        closeSocket()
        // Unlike pause and disconnect, this also forgets the subscription.
        reset()
    }

    override fun subscribeSymbols(symbols: List<String>) {
        setSymbolsSocketConfig(this, symbols)
    }

    override fun subscribeEarningsCall(earningsEventId: String?, earningsCallSymbol: String?) {
        setEarningsSocketConfig(this, earningsEventId, earningsCallSymbol)
    }

    /** Drops the earnings event and its symbol, keeping the other subscriptions; not in a room, nothing is sent. */
    override fun leaveEarningsRoom() {
        // There is nothing to leave when there is no payload or it has no earnings event.
        val current = payload?.takeIf { it.earningsEventId != null } ?: return
        // Removes the first occurrence of the earnings symbol: [AAPL, TSLA] with extraSymbol TSLA
        // gives [AAPL]. Null symbols stay null.
        val symbols = current.symbols?.let { list -> extraSymbol?.let { list - it } ?: list }
        // Keeps the symbol stream and passes null for both the extra symbol and the event id.
        setNewSocketConfig(this, symbols, null, current.symbolStreamId, null)
    }

    override fun subscribeChartSymbols(chartSymbols: List<String>) {
        // Without a current subscription, the chart symbols are neither stored nor sent.
        val current = payload ?: return
        // Stored in payload, so the full config resent on a new connection includes them.
        payload = current.copy(chartSymbols = chartSymbols)
        // Sent as UPDATE_CONFIG with only the chart symbols and the token, not the whole
        // subscription.
        sendConfig(SocketConfig("UPDATE_CONFIG", Payload(chartSymbols = chartSymbols, jwtToken = current.jwtToken)))
    }

    /** Keeps only the earnings call (event and symbol), if one is joined. */
    override fun unsubscribeAll() {
        // Symbols and stream id are passed as null; with no earnings call joined, extraSymbol and
        // the event id are null as well.
        setNewSocketConfig(this, null, extraSymbol, null, payload?.earningsEventId)
    }

    override fun reset() {
        // Leaves the connection alone; until payload is set again, requestSnapshot, resubscribe,
        // subscribeChartSymbols and unsubscribeStream do nothing.
        payload = null
        config = null
        extraSymbol = null
    }

    override fun unsubscribeStream(symbolStreamId: Long?) {
        val current = payload ?: return
        // Acts only when a stream is subscribed and it is the given one, so a null argument never
        // matches.
        if (current.symbolStreamId != null && current.symbolStreamId == symbolStreamId) {
            // Rebuilds the config without the stream but keeps the earnings call: the earnings
            // symbol is taken out of the list and passed on its own.
            setNewSocketConfig(this, current.symbols?.minus(extraSymbol ?: ""), extraSymbol, null, current.earningsEventId)
        }
    }

    /** Sends the stored subscription again as a fresh config. */
    override fun resubscribe() {
        val current = payload ?: return
        // The symbols are split as in unsubscribeStream, and the stream id is kept.
        setNewSocketConfig(this, current.symbols?.minus(extraSymbol ?: ""), extraSymbol, current.symbolStreamId, current.earningsEventId)
    }

    internal suspend fun handleUserNotification(payload: JsonElement?) {
        // type is read only from a JSON object whose "type" is a primitive; otherwise it is null.
        val type = payload?.takeIf { it.isJsonObject }?.asJsonObject?.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        try {
            when {
                // String?.equals with ignoreCase is false for a null receiver, so a missing type
                // falls through to SocketNotification; matching ignores case.
                type.equals("direct_message", true) ->
                    gson.fromJson<DirectMessageNotification>(payload, DirectMessageNotificationTypeToken().type)
                        ?.let { directMessageFlow.emit(it) }
                type.equals("user_premium", true) ->
                    gson.fromJson<SocketPremiumData>(payload, SocketPremiumDataTypeToken().type)
                        ?.let { premiumDataFlow.emit(it) }
                else ->
                    gson.fromJson<SocketNotification>(payload, SocketNotificationTypeToken().type)
                        ?.let { notificationFlow.emit(it) }
            }
        } catch (e: Throwable) {
            // A payload that does not parse is logged with its type and dropped; later frames are
            // still handled.
            Timber.tag(TAG).e("Error in parsing user notification $type")
        }
    }

    internal suspend fun handleStreamMessage(payload: JsonElement?) {
        try {
            // Gson returns null for a null payload, so nothing is emitted.
            gson.fromJson<MessageDTOV2>(payload, MessageDtoV2TypeToken().type)?.let { messageFlow.emit(it) }
        } catch (e: Throwable) {
            Timber.tag(TAG).e("Error in parsing stream message")
        }
    }

    internal suspend fun handleChartNotification(payload: JsonElement?) {
        try {
            gson.fromJson<ChartNotificationDTO>(payload, ChartNotificationDtoTypeToken().type)
                ?.let { chartNotificationFlow.emit(it) }
        } catch (e: Throwable) {
            Timber.tag(TAG).e("Error in parsing chart notification")
        }
    }

    /**
     * Earnings-call events carry their kind in "type": stream updates, listener counts, chat
     * messages, announcements, sponsorships, reactions and removals.
     */
    internal suspend fun handleEarnings(payload: JsonElement?) {
        // Same extraction as in handleUserNotification: null unless the payload is an object with
        // a primitive "type".
        val type = payload?.takeIf { it.isJsonObject }?.asJsonObject?.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        try {
            // Lowercased, so matching ignores case, and a null type reaches else and is logged.
            // event_connections emits only a non-empty map, and messages, announcements and
            // sponsorships share chatFlow as different EarningsCallChatSocketItem kinds, which
            // keeps their relative order.
            when (type?.lowercase()) {
                "event_stream_update" ->
                    gson.fromJson<EarningsCallSocketEventUpdate>(payload, EarningsCallUpdateTypeToken().type)
                        ?.let { eventUpdateFlow.emit(it) }
                "event_connections" ->
                    gson.fromJson<EarningsCallSocketConnectionsEvent>(
                        payload, EarningsCallConnectionsEventTypeToken().type
                    )?.data?.takeIf { it.isNotEmpty() }?.let { connectionsFlow.emit(it) }
                "event_message" ->
                    gson.fromJson<EarningsCallChatSocketEvent>(
                        payload, EarningsCallChatEventTypeToken().type
                    )?.let { chatFlow.emit(EarningsCallChatSocketItem.Message(it.data)) }
                "event_announcement" ->
                    gson.fromJson<EarningsCallSocketAnnouncementEvent>(
                        payload, EarningsCallAnnouncementEventTypeToken().type
                    )?.let { chatFlow.emit(EarningsCallChatSocketItem.Announcement(it.data)) }
                "event_sponsor" ->
                    gson.fromJson<EarningsCallSocketSponsorshipEvent>(
                        payload, EarningsCallSponsorshipEventTypeToken().type
                    )?.let { chatFlow.emit(EarningsCallChatSocketItem.Sponsorship(it.data)) }
                "event_reaction" ->
                    gson.fromJson<EarningsCallSocketReactionEvent>(
                        payload, EarningsCallReactionEventTypeToken().type
                    )?.let { reactionFlow.emit(it.data) }
                "event_removed" ->
                    gson.fromJson<EarningsCallSocketRemoveEvent>(
                        payload, EarningsCallRemoveEventTypeToken().type
                    )?.let { removedFlow.emit(it.data) }
                else -> Timber.tag(TAG).e("Unsupported earnings event $type")
            }
        } catch (e: Throwable) {
            // A parse error is logged with the event type, and the frame is dropped.
            Timber.tag(TAG).e("Error in parsing earnings event $type")
        }
    }
}
