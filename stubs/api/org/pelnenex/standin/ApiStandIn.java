/*
 * Serves HTTP/1.1 on a loopback port: an accept thread hands each connection to its own daemon
 * thread, whose serve loop reads requests in turn on that connection, passing a websocket upgrade
 * to LiveSocket and the rest to respond. respond URL-decodes the host and path, keeping a "+"
 * literal, and dispatch runs the first registered route whose method and whole pattern match,
 * holding the store's monitor. A Failure becomes its status and an error body, any other runtime
 * exception a 500; a byte[] result goes out as is, anything else as Gson JSON.
 */
package org.pelnenex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the app's server API: every host its Retrofit services and websockets reach, on one
 * port of 127.0.0.1. The app's clients (system property pelnenex.api) send "original host + path"
 * as the path, e.g. /api.tickerforum.example/api/2/account/verify.json; routes match on that.
 * The endpoints sit in one file per service interface (AuthGroup, AccountGroup, ...); the data in
 * Store, loaded from the seed file; the live socket in LiveSocket.
 * Standalone: java org.pelnenex.standin.ApiStandIn [seed.json] [port]
 */
public final class ApiStandIn implements Closeable {
    /** Path start of the main API, on any of its host names. */
    static final String API = "[^/]+/api/[23]/";

    public interface Handler {
        Object handle(Req req);
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    /** A request: method, original host and path, query, headers (lower-case names), body (as text and as sent). */
    public static final class Req {
        public final String method, host, path, body;
        final byte[] bytes;
        public final Map<String, String> query, headers;
        final Matcher match;
        final Store store;

        Req(String method, String host, String path, Map<String, String> query, Map<String, String> headers,
            byte[] bytes, Matcher match, Store store) {
            this.method = method; this.host = host; this.path = path; this.query = query;
            this.headers = headers; this.body = new String(bytes, UTF_8); this.bytes = bytes; this.match = match; this.store = store;
        }

        public String q(String name) { return query.get(name); }

        /** The n-th group of the route's pattern, e.g. an id in the path. */
        public String group(int n) { return match.group(n); }

        public JsonObject json() {
            return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** The signed-in user of this request (token in Authorization or access_token), else 401. */
        public JsonObject user() {
            String auth = headers.get("authorization");
            String token = auth != null ? auth.substring(auth.lastIndexOf(' ') + 1) : query.get("access_token");
            Integer id = store.userIdByToken(token);
            if (id == null) throw new Failure(401, "Unauthorized");
            return store.users.get(id);
        }
    }

    /** An error answer: {"response":{"status":..},"errors":[{"message":..}]} or the given errors. */
    public static final class Failure extends RuntimeException {
        final int status;
        final JsonElement errors;

        public Failure(int status, String message) {
            this(status, message, null);
        }

        public Failure(int status, String message, JsonElement errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }
    }

    public final Store store;
    private final ServerSocket server;
    private final List<Route> routes = new ArrayList<>();
    final List<LiveSocket> sockets = new CopyOnWriteArrayList<>();
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final java.util.concurrent.ScheduledExecutorService ticker =
            Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });

    public ApiStandIn(Path seed, int port) throws IOException {
        store = new Store(Files.readString(seed), this::publish);
        AuthGroup.register(this);
        AccountGroup.register(this);
        UserGroup.register(this);
        FeatureFlagGroup.register(this);
        QuotesGroup.register(this);
        DiscoverGroup.register(this);
        SettingsGroup.register(this);
        BlocksGroup.register(this);
        NotificationsGroup.register(this);
        FollowGroup.register(this);
        SymbolsGroup.register(this);
        EarningsGroup.register(this);
        SymbolNewsGroup.register(this);
        WatchlistGroup.register(this);
        TrendingGroup.register(this);
        SearchGroup.register(this);
        NewsGroup.register(this);
        EarningsCalendarGroup.register(this);
        StreamsGroup.register(this);
        MessageGroup.register(this);
        ComposeGroup.register(this);
        PollGroup.register(this);
        DirectMessageGroup.register(this);
        PriceAlertGroup.register(this);
        CompetitionGroup.register(this);
        ReferralGroup.register(this);
        BillingGroup.register(this);
        EarningsCallGroup.register(this);
        TopicGroup.register(this);
        AdvancedSearchGroup.register(this);
        SentimentGroup.register(this);
        LinkShortGroup.register(this);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "api-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts on a free port and points this JVM's app clients at it (sets pelnenex.api). */
    public static ApiStandIn startForApp(Path seed) throws IOException {
        ApiStandIn standIn = new ApiStandIn(seed, 0);
        System.setProperty("pelnenex.api", standIn.url());
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** Routes a method and "host/path" (a regular expression) to a handler. */
    public void on(String method, String hostAndPath, Handler handler) {
        routes.add(new Route(method, Pattern.compile(hostAndPath), handler));
    }

    /** Whether the user has a live socket open (a test waits for it before the store sends the user something). */
    public boolean hasSocket(int userId) {
        return sockets.stream().anyMatch(s -> Integer.valueOf(userId).equals(s.userId));
    }

    /** Sends {"message_type": type, "payload": payload} to the live sockets that match. */
    void publish(String type, JsonElement payload, Predicate<LiveSocket> to) {
        for (LiveSocket socket : sockets) if (to.test(socket)) socket.send(type, payload);
    }

    /** Plays the seed's "ticks" (symbol, last) one after another, every seconds. */
    public void playTicks(long seconds) {
        ticker.scheduleAtFixedRate(new Runnable() {
                    int next;
                    public void run() {
                        if (store.ticks.isEmpty()) return;
                        JsonObject tick = store.ticks.get(next++ % store.ticks.size()).getAsJsonObject();
                        synchronized (store) {
                            store.setQuote(tick.get("symbol").getAsString(), tick.get("last").getAsDouble());
                        }
                    }
                }, seconds, seconds, TimeUnit.SECONDS);
    }

    @Override
    public void close() throws IOException {
        server.close();
        ticker.shutdownNow();  // the ticks end with the server (a closed stand-in's store stays no longer in memory)
        for (Socket socket : open) socket.close();  // keep-alive connections and live sockets end with the server
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                open.add(socket);
                Thread t = new Thread(() -> serve(socket), "api-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                String[] first = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h; !(h = readLine(in)).isEmpty(); ) {
                    int colon = h.indexOf(':');
                    headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
                if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                    new LiveSocket(this, in, out, first[1], headers).run();
                    return;
                }
                byte[] body = "chunked".equalsIgnoreCase(headers.get("transfer-encoding")) ? chunked(in)
                        : in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                respond(out, first[0], first[1], headers, body);
            }
        } catch (IOException | RuntimeException e) {
            // the connection ends
        } finally {
            open.remove(socket);
        }
    }

    private void respond(OutputStream out, String method, String target, Map<String, String> headers, byte[] body)
            throws IOException {
        int q = target.indexOf('?');
        String hostAndPath = decode((q < 0 ? target : target.substring(0, q)).substring(1).replace("+", "%2B"));
        int status = 200;
        Object result;
        try {
            result = dispatch(method, hostAndPath, query(q < 0 ? "" : target.substring(q + 1)), headers, body);
        } catch (Failure f) {
            status = f.status;
            result = error(f);
        } catch (RuntimeException e) {
            status = 500;
            result = error(new Failure(500, String.valueOf(e)));
        }
        byte[] bytes = result instanceof byte[] raw ? raw : Store.GSON.toJson(result).getBytes(UTF_8);
        String requestId = headers.containsKey("x-request-id") ? "X-Request-ID: " + headers.get("x-request-id") + "\r\n" : ""; // echoed, as the server does
        out.write(("HTTP/1.1 " + status + (status < 300 ? " OK" : " Error") + "\r\nContent-Type: application/json; "
                + "charset=utf-8\r\n" + requestId + "Content-Length: " + bytes.length + "\r\n\r\n").getBytes(UTF_8));
        out.write(bytes);
        out.flush();
    }

    private Object dispatch(String method, String hostAndPath, Map<String, String> query, Map<String, String> headers,
                            byte[] body) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(hostAndPath);
            if (route.method.equals(method) && m.matches()) {
                int slash = hostAndPath.indexOf('/');
                synchronized (store) {
                    return route.handler.handle(new Req(method, hostAndPath.substring(0, slash),
                            hostAndPath.substring(slash), query, headers, body, m, store));
                }
            }
        }
        System.err.println("api stand-in: no route for " + method + " " + hostAndPath);
        throw new Failure(404, "No route for " + method + " /" + hostAndPath);
    }

    private static JsonObject error(Failure f) {
        JsonObject o = ok();
        o.getAsJsonObject("response").addProperty("status", f.status);
        if (f.errors != null) {
            o.add("errors", f.errors);
        } else {
            JsonObject message = new JsonObject();
            message.addProperty("message", f.getMessage());
            o.add("errors", Store.GSON.toJsonTree(List.of(message)));
        }
        return o;
    }

    /** {"response":{"status":200}} plus the given key, value pairs. */
    static JsonObject ok(Object... keyValues) {
        JsonObject o = new JsonObject();
        JsonObject response = new JsonObject();
        response.addProperty("status", 200);
        o.add("response", response);
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], Store.GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            // a repeated name (a list, as Retrofit sends it) gives its values joined by commas
            query.merge(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)),
                    (a, b) -> a + "," + b);
        }
        return query;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, UTF_8);
    }

    private static byte[] chunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
            body.writeBytes(in.readNBytes(size));
        }
        while (!readLine(in).isEmpty()) {
            // trailers
        }
        return body.toByteArray();
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return line.size() == 0 ? null : line.toString(UTF_8);
            if (c != '\r') line.write(c);
        }
        return line.toString(UTF_8);
    }

    public static void main(String[] args) throws Exception {
        ApiStandIn standIn = new ApiStandIn(Paths.get(args.length > 0 ? args[0] : "stubs/api/seed.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        standIn.playTicks(standIn.store.tickSeconds);
        System.out.println("pelnenex.api=" + standIn.url());
        Thread.currentThread().join();
    }
}
