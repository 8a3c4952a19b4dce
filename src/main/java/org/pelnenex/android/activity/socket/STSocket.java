/*
 * Keeps one process-wide WebSocket that streams prices, market hours, chat messages, direct
 * messages and notifications, and fans them out to registered listeners and to the watchlist and
 * discover fragments. All state lives in static fields. Callers first set the subscribed symbols
 * through setSocketSymbols, setHomeScreenSocketSymbols or addToSymbolStream, which rebuild a query
 * string, and then call connectToSocket to open the socket asynchronously. The socket field is set
 * only when onConnected runs on the UI thread, which then sends the query; if a socket is already
 * open, the query is resent instead. Connect failures schedule retries on the main looper with
 * doubling backoff, and disconnectSocket cancels retries and drops every listener.
 */
package org.pelnenex.android.activity.socket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;
import com.neovisionaries.ws.client.WebSocketState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.managers.TrendingManager;
import org.pelnenex.android.activity.markethours.model.MarketHours;
import org.pelnenex.android.activity.markethours.model.SocketMarketHours;
import org.pelnenex.android.activity.model.DirectMessageNotification;
import org.pelnenex.android.activity.model.Message;
import org.pelnenex.android.activity.model.SocketNotification;
import org.pelnenex.android.activity.model.SocketStreamResponse;
import org.pelnenex.android.activity.model.TrendingResponse;
import org.pelnenex.android.activity.model.symbol.Symbol;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2;
import org.pelnenex.android.activity.ui.fragment.Discover.DiscoverFragment;
import org.pelnenex.android.activity.ui.fragment.WatchlistTrendingFragment;
import org.pelnenex.android.activity.util.GeneralUtils;

import timber.log.Timber;

@Deprecated
public enum STSocket {
    /**
     * Enum singleton whose instance carries no state of its own; every member is static.
     */
    INSTANCE;

    /**
     * Starting retry delay in milliseconds, used whenever backoffTime doubles from zero.
     */
    private static final int BACKOFFF_TIME_DEFAULT = 2000;
    /**
     * Weak references, so registering does not keep a listener alive. The dispatch loops skip
     * entries whose referent has been collected.
     */
    private static ArrayList<WeakReference<SocketListener>> listeners = new ArrayList<>();
    /**
     * Holds the handler from the most recent retry so that removeRetryHandler can cancel its
     * pending connect.
     */
    private static Handler retryHandler;
    /**
     * Set only through setSocket in onConnected and cleared on disconnect. While a new connection
     * is still in progress, it keeps its previous value.
     */
    private static WebSocket socket;
    /**
     * Symbols for the symbols= part of the query. This may be the very set object a caller or the
     * application passed in.
     */
    private static HashSet<String> socketSymbols = new HashSet<>();
    /**
     * Per-symbol reference counts for the symbol_stream= part. A key stays present only while its
     * count is above zero.
     */
    private static HashMap<String, Integer> symbolStreams = new HashMap<>();
    /**
     * Current retry delay in milliseconds; 0 means no retry has been scheduled since the last
     * reset.
     */
    private static int backoffTime = 0;
    /**
     * Receives direct messages and notifications, and receives price updates when no discover
     * fragment is found.
     */
    private static WeakReference<WatchlistTrendingFragment> wtFragment;
    /**
     * Last built subscription string; it is null until createSocketQuery first runs.
     */
    private static String query;

    public interface SocketStockPriceListener extends SocketListener {
        void onStockPriceUpdate(SocketStreamResponse stockResponse);
    }

    public interface SocketMarketHoursListener extends SocketListener {
        void onMarketHoursChanged(MarketHours marketHours);
    }

    public interface SocketMessageListener extends SocketListener {
        void onMessageReceived(Message message);

        void onMessageDtoReceived(MessageDTOV2 message);
    }

    public interface SocketListener {
    }

    /**
     * Appends the items sorted and comma-separated, so {"TSLA","AAPL"} gives "AAPL,TSLA". Sorting
     * a copy leaves the caller's collection untouched and makes the text independent of HashSet
     * order, which keeps query comparisons stable. A builder that is already non-empty gets a
     * comma before the first item.
     */
    private static void buildPriceQueryString(StringBuilder sb, Collection<String> data) {
        ArrayList<String> symbolsCopy = new ArrayList<>(data);
        Collections.sort(symbolsCopy);
        for (String symbol : symbolsCopy) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(symbol);
        }
    }

    /**
     * Package-level accessors that the anonymous WebSocket listener uses to read the shared static
     * state.
     */
    static ArrayList<WeakReference<SocketListener>> getListeners() {
        return listeners;
    }

    static String getQuery() {
        return query;
    }

    static WebSocket getSocket() {
        return socket;
    }

    static WeakReference<WatchlistTrendingFragment> getWtFragment() {
        return wtFragment;
    }

    /**
     * A duplicate is detected by an equal hashCode among live entries, and in that case nothing is
     * added. Cleared references are left in the list.
     */
    public static void addSocketListener(SocketListener socketListener) {
        for (WeakReference<SocketListener> listenerRef : listeners) {
            SocketListener listener = listenerRef != null ? listenerRef.get() : null;
            if (listener != null && listener.hashCode() == socketListener.hashCode()) {
                return;
            }
        }

        listeners.add(new WeakReference<>(socketListener));
    }

    /**
     * Counts repeated requests for the same symbol, so two adds followed by one remove keep it in
     * the stream. The query is rebuilt but not sent.
     */
    public static void addToSymbolStream(String symbol) {
        if (!symbolStreams.containsKey(symbol)) {
            symbolStreams.put(symbol, 1);
        } else {
            symbolStreams.put(symbol, symbolStreams.get(symbol) + 1);
        }
        createSocketQuery();
    }

    /**
     * Empties the counts without rebuilding query, so the stream list inside query changes only at
     * the next rebuild.
     */
    public static void clearSymbolStream() {
        symbolStreams.clear();
    }

    /**
     * The query is rebuilt first, so both the resend path and a later onConnected send the current
     * subscription. A newly created socket is not stored here; onConnected stores it after the
     * handshake. Any exception while creating or starting the socket schedules a retry with the
     * next backoff.
     */
    private static void connect() {

        createSocketQuery();

        if ((socket != null) && (socket.isOpen())) {
            // Already connected: resend the current subscription query
            socket.sendText(query);
            return;
        }
        try {
            new WebSocketFactory()
                    .setConnectionTimeout(5000)
                    .createSocket(org.pelnenex.android.activity.network.ApiStandInInterceptor.socketUrl(NetworkManager.getSocketUrl()))
                    .addListener(createWebSocketListener())
                    .connectAsynchronously();
        } catch (Exception error) {
            retry();
        }
    }

    // connect to the socket
    public static void connectToSocket() {
        // Cancels any pending retry and resets the delay, so the first failure after this explicit
        // connect waits 2000 ms.
        removeRetryHandler();
        backoffTime = 0;

        connect();
    }

    /**
     * Example: socketSymbols {MSFT, AAPL} and streams {TSLA: 2} give
     * "symbols=AAPL,MSFT&symbol_stream=TSLA". Empty collections give "symbols=&symbol_stream=".
     */
    private static void createSocketQuery() {

        StringBuilder symbolsStrBuilder = new StringBuilder();
        StringBuilder streamStrBuilder = new StringBuilder();

        buildPriceQueryString(symbolsStrBuilder, socketSymbols);
        buildPriceQueryString(streamStrBuilder, symbolStreams.keySet());

        query = String.format("symbols=%s&symbol_stream=%s", symbolsStrBuilder.toString(), streamStrBuilder.toString());
    }

    /**
     * Builds the callback object for a new socket. Only text messages, connect errors, connection
     * and disconnection are handled; every other callback does nothing.
     */
    static WebSocketListener createWebSocketListener() {
        return new WebSocketListener() {
            @Override
            public void onFrame(WebSocket websocket, WebSocketFrame frame) {

            }

            // Dispatches an incoming text message by its "type"
            @Override
            public void onTextMessage(final WebSocket websocket, final String text) throws JSONException {

                // A payload that is not valid JSON, or that lacks "type", throws JSONException out
                // of this callback before anything is dispatched.
                JSONObject jObj = new JSONObject(text);

                // Heartbeats carry nothing to dispatch.
                if (jObj.getString("type").equals("heartbeat")) {
                    return;
                }

                final Gson gson = new Gson();

                if (jObj.getString("type").equals("market_hours")) {
                    final SocketMarketHours socketMarketHours = gson.fromJson(text, SocketMarketHours.class);
                    GeneralUtils.log("market hours from socket");
                    // Listener callbacks are posted to the main looper so they run on the UI
                    // thread. The parsed object is captured as final for the runnable.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            for (WeakReference<SocketListener> socketListener : getListeners()) {

                                if (socketListener == null || socketListener.get() == null) {
                                    continue;
                                }
                                if (socketListener.get() instanceof SocketMarketHoursListener) {
                                    ((SocketMarketHoursListener) socketListener.get()).onMarketHoursChanged(socketMarketHours.getMarketHours());
                                }
                            }
                        }
                    });
                } else if (jObj.has("symbol")) {
                    // This branch is tested before the remaining type checks, so any payload with
                    // a "symbol" key is treated as a price update, unless it is a heartbeat or
                    // market hours. Any exception in this branch is swallowed.
                    try {
                        final SocketStreamResponse stockResponse = gson.fromJson(text, SocketStreamResponse.class);
                        if (stockResponse == null) {
                            return;
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                for (WeakReference<SocketListener> socketListener : getListeners()) {

                                    if (socketListener == null || socketListener.get() == null) {
                                        continue;
                                    }
                                    if (socketListener.get() instanceof SocketStockPriceListener) {
                                        ((SocketStockPriceListener) socketListener.get()).onStockPriceUpdate(stockResponse);
                                    }
                                }
                            }
                        });
                        // The index of the symbol in the trending list is passed along with the
                        // update. These fragment calls run directly in this callback rather than
                        // being posted.
                        int position = TrendingManager.instance.indexOfSymbol(stockResponse);
                        // The discover fragment takes priority. The watchlist fragment receives
                        // the price only when no fragment with this tag is found.
                        DiscoverFragment frag = (DiscoverFragment) STApplication.mainActivity.getSupportFragmentManager().findFragmentByTag("DISCOVER_FRAGMENT");
                        if (frag != null) {
                            //If discover tab is open then change the data
                            frag.onSocketUpdate(stockResponse, position);
                        } else {
                            if (getWtFragment() != null && getWtFragment().get() != null) {
                                getWtFragment().get().onSocketPrice(stockResponse, position);
                            }
                        }
                    } catch (Exception error) {
                        // ignore failures while handling the update
                    }

                } else if (jObj.getString("type").equals("direct_message")) {

                    // The direct message is parsed inside the runnable on the UI thread. It goes
                    // to the watchlist fragment's router first, and a notification is shown only
                    // when routing returns false.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            DirectMessageNotification dm = gson.fromJson(text, DirectMessageNotification.class);
                            if (getWtFragment() != null && getWtFragment().get() != null) {
                                boolean isRouted = getWtFragment().get().routeDirectMessage(dm);

                                if (!isRouted) {
                                    getWtFragment().get().showDirectMessageNotification(dm);
                                }
                            }
                        }
                    });

                } else if (jObj.getString("type").equals("notification")) {
                    // Notifications are handed over directly in this callback and are dropped when
                    // no watchlist fragment is held.
                    SocketNotification socketNotification = gson.fromJson(text, SocketNotification.class);
                    if (getWtFragment() != null && getWtFragment().get() != null) {
                        getWtFragment().get().onSocketNotification(socketNotification);
                    }
                } else if (jObj.getString("type").equals("message")) {
                    try {
                        // Both models are parsed from the same text so that listeners receive both
                        // forms together. Messages whose symbols are null are not dispatched.
                        final Message messageModel = gson.fromJson(text, Message.class);
                        final MessageDTOV2 messageDTOV2 = gson.fromJson(text, MessageDTOV2.class);
                        if (messageModel != null && messageModel.symbols != null) {
                            // Skip messages from muted users or users marked as blocking
                            if (STApplication.getInstance().mutedUsersArray != null && STApplication.getInstance().mutedUsersArray.contains(messageModel.user.id) || messageModel.user.isBlocking) {
                                // && binds tighter than ||, so isBlocking alone skips the message
                                // even when the muted list is null.
                                return;
                            }
                            // Check if a user has been blocked
                            if (STApplication.getInstance().blockedUsers.contains(messageModel.user.id)) {
                                return;
                            }

                            // Posts new messages
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Each message listener receives onMessageReceived and then
                                    // onMessageDtoReceived, in that order.
                                    for (WeakReference<SocketListener> socketListener : getListeners()) {
                                        if (socketListener == null || socketListener.get() == null) {
                                            continue;
                                        }

                                        if (socketListener.get() instanceof SocketMessageListener) {
                                            ((SocketMessageListener) socketListener.get()).onMessageReceived(messageModel);
                                            ((SocketMessageListener) socketListener.get()).onMessageDtoReceived(messageDTOV2);
                                        }
                                    }
                                }
                            });
                        }
                    } catch (Exception error) {
                        // ignore failures while handling the message
                    }
                }
            }

            @Override
            public void onStateChanged(WebSocket websocket, WebSocketState newState) {

            }

            @Override
            public void onThreadCreated(WebSocket websocket, ThreadType threadType, Thread thread) {

            }

            @Override
            public void onMessageDecompressionError(WebSocket websocket, WebSocketException exception, byte[] closeCode) {
            }

            @Override
            public void onContinuationFrame(WebSocket websocket, WebSocketFrame frame) {

            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) {
                // Runs on the UI thread, like onConnected. An open socket is dropped before
                // retrying, so isSocketWorking reports false during the backoff.
                STApplication.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Will disconnect and retry
                        if (getSocket() != null && getSocket().isOpen()) {
                            // If there is an error then close the connection
                            getSocket().disconnect();
                            setSocket(null);
                        }
                        retry();
                        Timber.tag("STSocket").d("Error on Socket connection");
                    }
                });
            }

            @Override
            public void onTextFrame(WebSocket websocket, WebSocketFrame frame) {

            }

            @Override
            public void onTextMessageError(WebSocket websocket, WebSocketException exception, byte[] closeCode) {

            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
                // Only logs; no retry is scheduled here, so reconnecting after a close depends on
                // callers such as reconnectSocket.
                Timber.tag("STSocket").d("Socket disconnected");
            }

            @Override
            public void onThreadStarted(WebSocket websocket, ThreadType threadType, Thread thread) {

            }

            @Override
            public void onBinaryFrame(WebSocket websocket, WebSocketFrame frame) {

            }

            @Override
            public void onConnected(final WebSocket websocket, Map<String, List<String>> stringListMap) {

                STApplication.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A connection that completes while the app is paused is closed and never
                        // stored, so socket keeps its previous value.
                        if ((STApplication.mainActivity == null) || (STApplication.mainActivity.isPaused)) {

                            // Close the connection when the App is on the background
                            websocket.disconnect();
                            Timber.tag("STSocket").d("disconnect websocket onConnected");
                            return;
                        }

                        // Only one connection is kept: an older open socket is closed before the
                        // new one replaces it.
                        if ((getSocket() != null) && (getSocket().isOpen())) {
                            // Close the previous connection
                            getSocket().disconnect();
                            Timber.tag("STSocket").d("disconnect socket onConnected");
                        }
                        setSocket(websocket);
                        // Subscribes to only symbols we are interested in
                        getSocket().sendText(getQuery());
                        Timber.tag("STSocket").d("websocket connected onConnected");
                    }
                });
            }

            @Override
            public void onFrameError(WebSocket websocket, WebSocketException exception, WebSocketFrame frame) {

            }

            @Override
            public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) {

            }

            @Override
            public void onBinaryMessage(WebSocket websocket, byte[] binary) {

            }

            @Override
            public void onPingFrame(WebSocket websocket, WebSocketFrame frame) {

            }

            @Override
            public void onPongFrame(WebSocket websocket, WebSocketFrame frame) {

            }

            @Override
            public void onMessageError(WebSocket websocket, WebSocketException exception, List<WebSocketFrame> frames) {

            }

            @Override
            public void onTextMessage(WebSocket websocket, byte[] message) {

            }

            @Override
            public void onSendingFrame(WebSocket websocket, WebSocketFrame frame) {

            }

            @Override
            public void onError(WebSocket websocket, WebSocketException cause) {

            }

            @Override
            public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame cancel) {

            }

            @Override
            public void onUnexpectedError(WebSocket websocket, WebSocketException exception) {
            }

            @Override
            public void onFrameSent(WebSocket websocket, WebSocketFrame frame) {

            }

            @Override
            public void handleCallbackError(WebSocket websocket, Throwable cause) {

            }

            @Override
            public void onFrameUnsent(WebSocket websocket, WebSocketFrame frame) {

            }

            @Override
            public void onThreadStopping(WebSocket websocket, ThreadType threadType, Thread thread) {

            }

            @Override
            public void onSendingHandshake(WebSocket websocket, String secName, List<String[]> secValues) {

            }
        };
    }


    /**
     * Clears every listener, so screens must register again afterwards. If the socket is not open,
     * the field is left unchanged; removeSocket nulls it in every case.
     */
    public static void disconnectSocket() {
        removeRetryHandler();
        removeAllListeners();
        if ((socket != null) && (socket.isOpen())) {
            // Close the connection
            socket.disconnect();
            socket = null;
        }

    }

    static void setSocket(WebSocket websocket) {
        socket = websocket;
    }

    /**
     * Doubling from zero yields 2000, then 4000, 8000 and so on up to 256000. The next doubling,
     * 512000, is capped to 300000, and the delay stays there.
     */
    public static void getNextBackoffTime() {
        backoffTime = backoffTime * 2;

        if (backoffTime == 0) {
            backoffTime = BACKOFFF_TIME_DEFAULT;
        }

        if (backoffTime > 300000) {
            // Max is 5 minutes
            backoffTime = 300000;
        }
    }

    /**
     * Resets the delay and stores the fragment reference; a retry that is already scheduled is not
     * touched.
     */
    public static void initialize(WeakReference<WatchlistTrendingFragment> wtFrag) {
        backoffTime = 0;
        wtFragment = wtFrag;
    }

    public static boolean isSocketWorking() {
        return (socket != null) && (socket.isOpen());
    }

    /**
     * Does nothing until a query has been built at least once; after that it behaves like
     * connectToSocket.
     */
    public static void reconnectSocket() {
        if (query == null) {
            return;
        }

       connectToSocket();
    }

    static void removeAllListeners() {
        listeners.clear();
    }

    public static void removeFromSymbolStream(String symbol) {
        if (symbolStreams.containsKey(symbol)) {
            symbolStreams.put(symbol, symbolStreams.get(symbol) - 1);
            // A count that reaches 0 removes the key, so the symbol leaves symbol_stream. Removing
            // an unknown symbol leaves the map unchanged but still rebuilds the query.
            if (symbolStreams.get(symbol) == 0) {
                symbolStreams.remove(symbol);
            }
        }

        createSocketQuery();
    }

    private static void removeRetryHandler() {
        if (retryHandler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the delayed connect.
            retryHandler.removeCallbacksAndMessages(null);
        }

        retryHandler = null;
    }

    public static void removeSocket() {
        disconnectSocket();
        socket = null;
    }

    public static void removeSocketListener(SocketListener socketListener) {
        for (WeakReference<SocketListener> listenerRef : listeners) {
            SocketListener listener = listenerRef != null ? listenerRef.get() : null;
            if (listener != null && listener.hashCode() == socketListener.hashCode()) {
                // Breaking right after remove is required, because continuing the for-each after
                // changing the list would throw ConcurrentModificationException. Matching uses
                // hashCode, as in addSocketListener.
                listeners.remove(listenerRef);
                break;
            }
        }
    }

    /**
     * Removes at most one entry per call: the first cleared reference or the first hashCode match,
     * whichever comes first. A cleared entry ahead of the given listener is therefore removed
     * instead of it.
     */
    public static void removeSocketMessageListener(SocketListener socketListener) {
        for (WeakReference<SocketListener> listenerRef : listeners) {
            SocketListener listener = listenerRef != null ? listenerRef.get() : null;

            if (listener == null) {
                listeners.remove(listenerRef);
                break;
            }

            if (listener.hashCode() == socketListener.hashCode()) {
                listeners.remove(listenerRef);
                break;
            }
        }
    }

    /**
     * Each call doubles the delay before scheduling, so after connectToSocket resets it the first
     * retry waits 2000 ms. The handler field is replaced on every call.
     */
    static void retry() {
        getNextBackoffTime();

        // The delayed reconnect runs on the main looper and calls connect, which keeps the
        // current backoff so the next failure waits longer.
        retryHandler = new android.os.Handler(Looper.getMainLooper());

        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If it didn't work then we retry
                connect();
            }
        }, backoffTime);
    }

    /**
     * Collects symbols from the watchlist, trending and the watchlist-room adapter, clears all
     * stream counts, and reports whether the rebuilt query differs. Nothing is sent over the
     * socket.
     */
    public static boolean setHomeScreenSocketSymbols() {
        // From Watchlist
        STApplication.getInstance().socketSymbolsFromWatchlist();
        // socketSymbols now refers to the application's set, so the symbols added below go into
        // that same set object.
        socketSymbols = STApplication.getInstance().socketSymbols;
        // From Trending
        TrendingResponse trendingResponse = TrendingManager.instance.getTrendingResponse();
        if (trendingResponse != null && trendingResponse.symbols != null) {
            for (Symbol trendSymbol : trendingResponse.symbols) {
                if (trendSymbol.symbol != null) {
                    socketSymbols.add(trendSymbol.symbol);
                }

            }
        }

        // From the watchlist rooms fragment
        if (STApplication.mainActivity != null) {
            WatchlistTrendingFragment fragment = (WatchlistTrendingFragment) STApplication.mainActivity.getSupportFragmentManager().findFragmentByTag("WATCHLIST ROOMS FRAGMENT");
            if (fragment != null) {
                ArrayList<String> adapterItems = fragment.getAdapterItems();
                if (adapterItems != null) {
                    for (String item : adapterItems) {
                        socketSymbols.add(item);
                    }
                }
            }
        }

        // Replaces the counts map, discarding every addToSymbolStream registration.
        symbolStreams = new HashMap<>();

        String oldQuery = query;

        createSocketQuery();

        // Returns true on the first build, because oldQuery is null then.
        return !query.equals(oldQuery);
    }

    /**
     * Keeps the caller's set itself, so later changes to it are picked up at the next query
     * rebuild. The return value tells the caller whether the subscription text changed.
     */
    public static boolean setSocketSymbols(HashSet<String> symbols) {
        socketSymbols = symbols;

        String oldQuery = query;

        createSocketQuery();

        return !query.equals(oldQuery);
    }

}
