/*
 * Keeps one shared WebSocket connection, subscribes it to prices and event data, and turns
 * incoming JSON text frames into LiveData and SharedFlow updates. Symbol sets and an event id are
 * combined by buildStreamQuery into streamQuery, which onConnected sends as the first text frame
 * and connectToSocket re-sends on an already open socket. Each text frame is routed by the
 * presence of a "symbol" key or by its "type" field. A failed connect schedules retryConnection
 * with a doubling delay capped at five minutes. All of this runs on shared mutable state
 * (webSocket, streamQuery, retryDelay, connectionJob) touched from IO coroutines and the frame
 * thread.
 */
package org.pelnenex.android.activity.socket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.neovisionaries.ws.client.ThreadType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketListener
import com.neovisionaries.ws.client.WebSocketState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatSocketItem
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallChatSocketEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketAnnouncementEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketConnectionsEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReaction
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketReactionEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveEvent
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketSponsorshipEvent
import org.pelnenex.android.activity.home.customviews.watchlist.model.SymbolPriceV2
import org.pelnenex.android.activity.markethours.model.SocketMarketHours
import org.pelnenex.android.activity.model.DirectMessageNotification
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.model.SocketStreamResponse
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.subscriptions.model.SocketPremiumData
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber
import java.util.concurrent.Executors

/**
 * Process-wide singleton, so every screen shares one connection, one query and one set of output
 * streams.
 */
object STSocketV2 {

    /**
     * The socket adopted in onConnected; set to null on connect error and in disconnectSocket, and
     * kept (possibly closed) after an ordinary disconnect.
     */
    private var webSocket: WebSocket? = null
    /**
     * Latest pending retry coroutine. connectToSocket resets the backoff only while this is not
     * active, and disconnectSocket cancels it.
     */
    private var connectionJob: Job? = null
    val gson = Gson()
    /**
     * Backed by a single thread, so frame coroutines never run in parallel. A coroutine that
     * suspends in emit frees the thread, and later frames may run meanwhile.
     */
    private val frameDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Backoff in milliseconds. Zero means no failure since the last reset, and increaseRetryDelay
     * turns it into 2000.
     */
    private var retryDelay: Long = 0
    /**
     * Null means nothing to subscribe to. connectToSocket then takes the connectSocketWithoutQuery
     * path.
     */
    private var streamQuery: String? = null
    /**
     * Optional crash logger. Until setGeneralUtils is called, every logCrashlytics call here is
     * skipped by the safe call.
     */
    private var generalUtils: GeneralUtilsV2? = null
    private var earningsCallId: String? = null
    private var earningsCallSymbol: String? = null
    /**
     * Symbols from addSymbols and removeSymbols, kept apart from symbolList so replaceSymbols does
     * not drop them; the set ignores duplicates.
     */
    private var extraSymbols: LinkedHashSet<String> = LinkedHashSet()
    /**
     * Replaced wholesale by replaceSymbols; the current earnings call symbol is appended to it and
     * carried across replacements.
     */
    private var symbolList: ArrayList<String> = ArrayList()

    /**
     * Written with postValue from the frame thread. If several prices arrive before the main
     * thread runs, observers see only the latest.
     */
    private val _streamResponseLiveData = MutableLiveData<SocketStreamResponse?>()
    val streamResponseLiveData: LiveData<SocketStreamResponse?> = _streamResponseLiveData

    private val _symbolPriceLiveData = MutableLiveData<SymbolPriceV2?>()
    val symbolPriceLiveData: LiveData<SymbolPriceV2?> = _symbolPriceLiveData

    /**
     * Receives the marketHours field of each market_hours frame; typed Any, so the shape comes
     * from SocketMarketHours.
     */
    private val _marketHours = MutableLiveData<Any>()
    private val marketHours: LiveData<Any> = _marketHours

    /**
     * Receives only "message" frames that pass the mute/block filter in the listener.
     */
    private val _message = MutableLiveData<Message>()
    private val message: LiveData<Message> = _message

    /**
     * Created with no replay and no extra buffer. When nothing collects, emit returns at once and
     * the value is lost; otherwise emit suspends the frame coroutine until every collector has
     * taken the value.
     */
    private val _notificationFlow = MutableSharedFlow<SocketNotification>()
    val notificationFlow: Flow<SocketNotification> = _notificationFlow

    private val _premiumDataFlow = MutableSharedFlow<SocketPremiumData>()
    val premiumDataFlow: Flow<SocketPremiumData> = _premiumDataFlow

    private val _directMessageFlow = MutableSharedFlow<DirectMessageNotification>()
    val directMessageFlow: Flow<DirectMessageNotification> = _directMessageFlow

    private val _eventUpdateFlow = MutableSharedFlow<EarningsCallSocketEventUpdate>()
    val eventUpdateFlow: Flow<EarningsCallSocketEventUpdate> = _eventUpdateFlow

    /**
     * Emits the data map of event_connections frames, and only when that map is non-null and
     * non-empty.
     */
    private val _connectionsFlow = MutableSharedFlow<Map<String, Int>>()
    val connectionsFlow: Flow<Map<String, Int>> = _connectionsFlow

    private val _reactionFlow = MutableSharedFlow<EarningsCallSocketReaction>()
    val reactionFlow: Flow<EarningsCallSocketReaction> = _reactionFlow

    /**
     * Carries three frame types (event_message, event_announcement, event_sponsor), each wrapped
     * in its own EarningsCallChatSocketItem subtype.
     */
    private val _chatFlow = MutableSharedFlow<EarningsCallChatSocketItem>()
    val chatFlow: Flow<EarningsCallChatSocketItem> = _chatFlow

    private val _removedFlow = MutableSharedFlow<EarningsCallSocketRemoveData>()
    val removedFlow: Flow<EarningsCallSocketRemoveData> = _removedFlow

    /**
     * Only the keys are used, as the symbol_stream part of the query; the values are never read
     * here.
     */
    private val streamSymbols: LinkedHashMap<String, Int?> = LinkedHashMap()

    /**
     * Rebuilds streamQuery without sending it. Example: symbolList [TSLA, AAPL], extraSymbols
     * {MSFT, ""}, no stream keys, id "42" gives event_id=42&symbols=AAPL,MSFT,TSLA&symbol_stream=.
     * Empty entries are dropped, and a symbol in both collections appears twice.
     */
    private fun buildStreamQuery() {
        val columnSymbols = (symbolList.filter { !it.isNullOrEmpty() } + extraSymbols.filter { !it.isNullOrEmpty() })
            .takeIf { it.isNotEmpty() }
            ?.sorted()
            ?.joinToString(",")
            ?: ""

        val quoteScreenSymbols = streamSymbols.keys
            .takeIf { it.isNotEmpty() }
            ?.sorted()
            ?.joinToString(",")
            ?: ""

        // A missing call id still yields the event_id key, with an empty value.
        val callId = earningsCallId ?: ""
        streamQuery = String.format("event_id=%s&symbols=%s&symbol_stream=%s", callId, columnSymbols, quoteScreenSymbols)
    }

    /**
     * Starting from 0 the delays run 2s, 4s, 8s and so on up to 256s; the next doubling, 512s, is
     * clamped to 300s and stays there.
     */
    private fun increaseRetryDelay() {
        retryDelay *= 2
        if (retryDelay == 0L) {
            retryDelay = 2000
        }
        if (retryDelay > 300_000L) { // 5min
            retryDelay = 300_000L
        }
    }

    private fun buildSocketUrl(): String {
        // Symbol parameters stay empty in the URL because the subscription goes out later as a
        // text frame; the current user's JWT is read on every connection attempt.
        return String.format("wss://socket.example/stream?symbols=&symbol_stream=&token=%s", STApplication.getCurrentUser().jwtToken)
    }

    /**
     * A new listener per connection attempt. Only onTextMessage(String), onStateChanged,
     * onConnectError, onDisconnected and onConnected have bodies; the other callbacks ignore their
     * events.
     */
    private fun getWebSocketListener(): WebSocketListener = object : WebSocketListener {
        @Throws(Exception::class)
        override fun onTextMessage(websocket: WebSocket, text: String?) {
            // Each frame gets its own coroutine on a single-thread dispatcher, so frames start in
            // the order they arrived and are not handled at the same time.
            CoroutineScope(frameDispatcher).launch {
                // Null text frames are dropped.
                if (text != null) {
                    // Text that is not a JSON object is logged and dropped before any routing.
                    val jsonObject = try {
                        JSONObject(text)
                    } catch (e: Throwable) {
                        generalUtils?.logCrashlytics("Unsupported Json $text")
                        null
                    }

                    jsonObject?.let {
                        // optString gives "" when "type" is missing, so a frame with neither a
                        // symbol key nor a known type matches no branch and is silently ignored.
                        val type = jsonObject.optString("type")
                        // A "symbol" key wins over any "type" value. The same text is parsed into
                        // two models and posted to both price LiveData, and a failure in either
                        // parse logs one error.
                        if (it.has("symbol")) {
                            generalUtils?.logCrashlytics("Socket stock price received")
                            Timber.tag("STSocketV2").i("Socket stock price received")
                            try {
                                val socketStreamResponse = gson.fromJson(text, SocketStreamResponse::class.java)
                                socketStreamResponse?.let {
                                    _streamResponseLiveData.postValue(it)
                                }

                                val symbolPriceV2 = gson.fromJson(text, SymbolPriceV2::class.java)
                                symbolPriceV2?.let {
                                    _symbolPriceLiveData.postValue(it)
                                }
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing stock price")
                                Timber.tag("STSocketV2").i("Error in parsing stock price")
                            }
                        } else if (type.equals("market_hours", true)) {
                            try {
                                val SocketMarketHours = gson.fromJson(text, SocketMarketHours::class.java)
                                generalUtils?.logCrashlytics("Socket market hours received")
                                Timber.tag("STSocketV2").i("Socket market hours received")
                                // Only the nested marketHours value is posted; the wrapper object
                                // is discarded.
                                _marketHours.postValue(SocketMarketHours.marketHours)
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing stock market hours")
                                Timber.tag("STSocketV2").i("Error in parsing stock market hours")
                            }
                        } else if (type.equals("direct_message", true)) {
                            generalUtils?.logCrashlytics("Socket direct message received")
                            Timber.tag("STSocketV2").i("Socket direct message received")
                            try {
                                val dmNotification: DirectMessageNotification = gson.fromJson(text, DirectMessageNotification::class.java)
                                // Parsed directly as the DM model with no extra filtering; a
                                // suspended emit holds this frame coroutine until collectors
                                // receive it.
                                _directMessageFlow.emit(dmNotification)
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing socket direct message")
                                Timber.tag("STSocketV2").i("Error in parsing socket direct message")
                            }
                        } else if (type.equals("notification", true)) {
                            generalUtils?.logCrashlytics("Socket notification received")
                            Timber.tag("STSocketV2").i("Socket notification received")
                            try {
                                val notification = gson.fromJson(text, SocketNotification::class.java)
                                _notificationFlow.emit(notification)
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing socket notification")
                                Timber.tag("STSocketV2").i("Error in parsing socket notification")
                            }
                        } else if (type.equals("user_premium", true)) {
                            generalUtils?.logCrashlytics("Socket premium data received")
                            Timber.tag("STSocketV2").i("Socket premium data received")
                            try {
                                val socketPremiumData = gson.fromJson(text, SocketPremiumData::class.java)
                                // A null parse result is logged and not emitted.
                                if (socketPremiumData != null) {
                                    _premiumDataFlow.emit(socketPremiumData)
                                } else {
                                    generalUtils?.logCrashlytics("socket premium data is null")
                                    Timber.tag("STSocketV2").i("socket premium data is null")
                                }
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing socket premium data")
                                Timber.tag("STSocketV2").i("Error in parsing socket premium data")
                            }
                        } else if (type.equals("message", true)) {
                            generalUtils?.logCrashlytics("Socket message received")
                            Timber.tag("STSocketV2").i("Socket message received")
                            try {
                                val message = gson.fromJson(text, Message::class.java)
                                // A message is posted only if it has a non-null symbols list, its
                                // author is not in the current user's muted list (a null list
                                // counts as none muted), isBlocking is false, and the author is
                                // not in blockedUsers.
                                message?.let { messageObj ->
                                    if (message.symbols != null) {
                                        // The current user is read per frame, so mute and block
                                        // changes apply to the next message.
                                        val user: User = STApplication.getCurrentUser()
                                        if ((user.mutedUsers == null || !user.mutedUsers.contains(message.user.id))
                                            && !message.user.isBlocking &&
                                            !user.blockedUsers.contains(message.user.id)) {
                                            _message.postValue(messageObj)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing socket message")
                                Timber.tag("STSocketV2").i("Error in parsing socket message")
                            }
                        } else if (type.equals("event_stream_update", true)) {
                            generalUtils?.logCrashlytics("Socket event update received")
                            Timber.tag("STSocketV2").i("Socket event update received")
                            try {
                                val eventUpdate = gson.fromJson(text, EarningsCallSocketEventUpdate::class.java)
                                _eventUpdateFlow.emit(eventUpdate)
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing socket earnings call event")
                                Timber.tag("STSocketV2").i("%s - deserialization", "event_stream_update")
                            }
                        } else if (type.equals("event_connections", true)) {
                            try {
                                val connectionsEvent = gson.fromJson(
                                    text, EarningsCallSocketConnectionsEvent::class.java
                                )
                                val data = connectionsEvent.data
                                // Null or empty connection counts are dropped rather than emitted.
                                if (data != null && data.isNotEmpty()) {
                                    _connectionsFlow.emit(data)
                                }
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing socket earnings call connections event")
                                Timber.tag("STSocketV2").i("%s - deserialization", "event_connections")
                            }
                        } else if (type.equals("event_message", true)) {
                            try {
                                // All three chat-style events share chatFlow, so a collector must
                                // tell them apart by the wrapper subtype.
                                val messageEvent = gson.fromJson(text, EarningsCallChatSocketEvent::class.java)
                                _chatFlow.emit(
                                    EarningsCallChatSocketItem.Message(
                                        messageEvent.data
                                    )
                                )
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing socket earnings call chat event")
                                Timber.tag("STSocketV2").i(
                                    "%s - deserialization",
                                    "event_message"
                                )
                            }
                        } else if (type.equals("event_announcement", true)) {
                            try {
                                val messageEvent = gson.fromJson(
                                    text,
                                    EarningsCallSocketAnnouncementEvent::class.java
                                )
                                _chatFlow.emit(
                                    EarningsCallChatSocketItem.Announcement(
                                        messageEvent.data
                                    )
                                )
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics(
                                    "Error in parsing socket earnings call chat event"
                                )
                                Timber.tag("STSocketV2").i(
                                    "%s - deserialization",
                                    "event_announcement"
                                )
                            }
                        } else if (type.equals("event_sponsor", true)) {
                            try {
                                val sponsorEvent = gson.fromJson(
                                    text,
                                    EarningsCallSocketSponsorshipEvent::class.java
                                )
                                _chatFlow.emit(
                                    EarningsCallChatSocketItem.Sponsorship(
                                        sponsorEvent.data
                                    )
                                )
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing socket earnings call chat event")
                                Timber.tag("STSocketV2").i(
                                    "%s - deserialization",
                                    "event_sponsor"
                                )
                            }
                        } else if (type.equals("event_reaction", true)) {
                            try {
                                val reactionEvent = gson.fromJson(
                                    text,
                                    EarningsCallSocketReactionEvent::class.java
                                )
                                // Only the inner data is emitted; the event envelope is discarded.
                                _reactionFlow.emit(
                                    reactionEvent.data
                                )
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing socket earnings call reaction event")
                                Timber.tag("STSocketV2").i(
                                    "%s - deserialization",
                                    "event_reaction"
                                )
                            }
                        } else if (type.equals("event_removed", true)) {
                            try {
                                val removeEvent = gson.fromJson(
                                    text,
                                    EarningsCallSocketRemoveEvent::class.java
                                )
                                // Like reactions, the removal payload is unwrapped before
                                // emitting.
                                _removedFlow.emit(
                                    removeEvent.data
                                )
                            } catch (e: Throwable) {
                                generalUtils?.logCrashlytics("Error in parsing socket earnings call remove event")
                                Timber.tag("STSocketV2").i(
                                    "%s - deserialization",
                                    "event_removed"
                                )
                            }
                        }
                    }
                }
            }
        }

        @Throws(Exception::class)
        override fun onStateChanged(websocket: WebSocket, newState: WebSocketState) {
            // Only logged; reconnection is driven by onConnectError and by callers of
            // connectToSocket, not by state changes.
            generalUtils?.logCrashlytics("Socket State Change $newState")
            Timber.tag("STSocketV2").i("Socket State Change $newState")
        }

        @Throws(Exception::class)
        override fun onThreadCreated(websocket: WebSocket, threadType: ThreadType, thread: Thread) {}

        @Throws(Exception::class)
        override fun onMessageDecompressionError(websocket: WebSocket, cause: WebSocketException, frames: ByteArray) {}

        @Throws(Exception::class)
        override fun onContinuationFrame(websocket: WebSocket, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onFrame(websocket: WebSocket, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onConnectError(websocket: WebSocket, cause: WebSocketException) {
            // On an IO coroutine this closes any still-open current socket, clears the reference
            // so later connect calls open a fresh one, then schedules a retry with a longer delay.
            CoroutineScope(Dispatchers.IO).launch {
                if (webSocket != null && webSocket?.isOpen() == true) {
                    webSocket?.disconnect()
                }
                webSocket = null
                generalUtils?.logCrashlytics("Error in socket connection")
                Timber.tag("STSocketV2").i("Error in socket connection")
                retryConnection()
            }
        }

        @Throws(Exception::class)
        override fun onTextFrame(websocket: WebSocket, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onTextMessageError(websocket: WebSocket, cause: WebSocketException, frames: ByteArray) {}

        @Throws(Exception::class)
        override fun onDisconnected(
            websocket: WebSocket,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {
            // Only logged. No retry is scheduled, and webSocket keeps the closed socket, so a
            // later connectToSocket sees isOpen false and opens a new connection.
            generalUtils?.logCrashlytics("Socket disconnected")
            Timber.tag("STSocketV2").i("Socket disconnected")
        }

        @Throws(Exception::class)
        override fun onThreadStarted(websocket: WebSocket, threadType: ThreadType, thread: Thread) {}

        @Throws(Exception::class)
        override fun onBinaryFrame(websocket: WebSocket, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onConnected(websocket: WebSocket, headers: MutableMap<String?, MutableList<String?>?>) {
            // Adopts the newly connected socket. Under the object's lock it first closes any other
            // socket still open, then stores this one.
            CoroutineScope(Dispatchers.IO).launch {
                synchronized(this@STSocketV2) {
                    if (webSocket != null && webSocket?.isOpen() == true) {
                        webSocket?.disconnect()
                    }
                    webSocket = websocket
                }
                // Sends streamQuery as it is when this runs, so symbol changes made during the
                // handshake are included.
                webSocket?.sendText(streamQuery)
                Timber.tag("STSocketV2").i("Socket connected")
                generalUtils?.logCrashlytics("Socket connected")
            }
        }

        @Throws(Exception::class)
        override fun onFrameError(websocket: WebSocket, cause: WebSocketException, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onCloseFrame(websocket: WebSocket, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onBinaryMessage(websocket: WebSocket, binary: ByteArray) {}

        @Throws(Exception::class)
        override fun onPingFrame(websocket: WebSocket, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onPongFrame(websocket: WebSocket, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onMessageError(websocket: WebSocket, cause: WebSocketException, frames: MutableList<WebSocketFrame?>) {}

        @Throws(Exception::class)
        override fun onTextMessage(websocket: WebSocket, data: ByteArray) {}

        @Throws(Exception::class)
        override fun onSendingFrame(websocket: WebSocket, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onError(websocket: WebSocket, cause: WebSocketException) {}

        @Throws(Exception::class)
        override fun onSendError(websocket: WebSocket, cause: WebSocketException, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onUnexpectedError(websocket: WebSocket, cause: WebSocketException) {}

        @Throws(Exception::class)
        override fun onFrameSent(websocket: WebSocket, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun handleCallbackError(websocket: WebSocket, cause: Throwable) {}

        @Throws(Exception::class)
        override fun onFrameUnsent(websocket: WebSocket, frame: WebSocketFrame) {}

        @Throws(Exception::class)
        override fun onThreadStopping(websocket: WebSocket, threadType: ThreadType, thread: Thread) {}

        @Throws(Exception::class)
        override fun onSendingHandshake(websocket: WebSocket, requestLine: String, headers: List<Array<String>>) {}
    }

    /**
     * Raises the backoff before launching, so the first retry waits 2s. The retry calls
     * connectToSocket while its own job is still active, which keeps the grown delay; but with a
     * null streamQuery that path reaches connectSocketWithoutQuery, which resets it to 0.
     */
    private fun retryConnection() {
        generalUtils?.logCrashlytics("Retry socket connection")
        Timber.tag("STSocketV2").i("Retry socket connection")
        increaseRetryDelay()

        connectionJob = CoroutineScope(Dispatchers.IO).launch {
            delay(retryDelay)
            connectToSocket()
        }
    }

    /**
     * Starts a connection without waiting, using a 5s connect timeout; the outcome arrives in
     * onConnected or onConnectError. Exceptions thrown before the async start, such as building
     * the URL, go straight to retryConnection.
     */
    private fun startNewConnection() {
        generalUtils?.logCrashlytics("Start new socket connection")
        Timber.tag("STSocketV2").i("Start new socket connection")
        try {
            val factory = WebSocketFactory()
            factory.setConnectionTimeout(5 * 1000)

            factory.createSocket(org.pelnenex.android.activity.network.ApiStandInInterceptor.socketUrl(buildSocketUrl()))
                .addListener(getWebSocketListener())
                .connectAsynchronously()
        } catch (e: Throwable) {
            retryConnection()
        }
    }

    /**
     * Resets the backoff and opens a connection only when there is no socket or the current one is
     * closed; an open socket is left as it is. No query is sent here, as onConnected sends
     * streamQuery.
     */
    fun connectSocketWithoutQuery() {
        retryDelay = 0
        if (webSocket != null) {
            if (webSocket?.isOpen() == false) {
                startNewConnection()
            }
        } else {
            startNewConnection()
        }
    }

    fun connectToSocket() {
        var isQueryExecuted: Any? = null
        // A call with a query resets the backoff unless it comes from a pending retry.
        streamQuery?.let { connectQuery ->
            if (connectionJob?.isActive != true) retryDelay = 0
            if (webSocket != null) {
                isQueryExecuted = if (webSocket?.isOpen() == true) {
                    webSocket?.sendText(connectQuery)
                } else {
                    startNewConnection()
                    Unit
                }
            }

            isQueryExecuted = isQueryExecuted.orElseCompute {
                startNewConnection()
            }
        }
        isQueryExecuted.orElseCompute {
            connectSocketWithoutQuery()
        }
    }

    /**
     * Cancels a pending retry before closing, so that retry cannot reopen the connection.
     * clearSocketData runs last: with an earnings call id set, it rebuilds the query and calls
     * connectToSocket, which starts a new connection because webSocket is now null.
     */
    fun disconnectSocket() {
        connectionJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        if (webSocket != null && webSocket?.isOpen() == true) {
            webSocket?.disconnect()
        }
        webSocket = null
        clearSocketData()
    }

    /**
     * Supplies the crash logger used by all logCrashlytics calls in this object.
     */
    fun setGeneralUtils(generalUtilsV2: GeneralUtilsV2) {
        this.generalUtils = generalUtilsV2
    }

    /**
     * Removes only from extraSymbols; the same symbols in symbolList stay subscribed. The new
     * query is not sent until connectToSocket runs or the next connect happens.
     */
    fun removeSymbols(symbols: Set<String>) {
        extraSymbols.removeAll(symbols)
        buildStreamQuery()
    }

    /**
     * Sets the event id and swaps the call symbol, then rebuilds and sends or reconnects at once.
     * Example: with earningsCallSymbol AAPL, calling with ("7", "TSLA") removes AAPL and adds
     * TSLA; calling with a null symbol removes AAPL and clears the field.
     */
    fun setEarningsCallId(callId: String?, callSymbol: String?) {
        earningsCallId = callId
        callSymbol?.let {
            // Each call with a symbol replaces the previous call symbol in symbolList.
            symbolList.remove(earningsCallSymbol)
            symbolList.add(it)
            earningsCallSymbol = it
        }.orElseCompute {
            symbolList.remove(earningsCallSymbol)
            earningsCallSymbol = null
        }
        buildStreamQuery()
        connectToSocket()
    }

    /**
     * Copies the caller's list, so later changes to it do not affect this object. The earnings
     * call symbol is re-added, and extraSymbols is untouched; the query is only rebuilt, not sent.
     */
    fun replaceSymbols(symbols: List<String>) {
        symbolList = ArrayList(symbols)
        earningsCallSymbol?.let {
            symbolList.add(it)
        }
        buildStreamQuery()
    }

    /**
     * Adds to extraSymbols; duplicates are ignored by the set. Like removeSymbols, this only
     * rebuilds the query.
     */
    fun addSymbols(symbols: Set<String>) {
        extraSymbols.addAll(symbols)
        buildStreamQuery()
    }

    /**
     * With an earnings call active, this keeps only the call symbol in symbolList, empties
     * streamSymbols and re-subscribes; extraSymbols is kept. Without a call it only nulls
     * streamQuery, leaving the symbol collections for the next buildStreamQuery.
     */
    fun clearSocketData() {
        if (earningsCallId != null) {
            symbolList.removeIf { it != earningsCallSymbol }
            streamSymbols.clear()

            buildStreamQuery()
            connectToSocket()
        } else {
            streamQuery = null
        }
    }
}
