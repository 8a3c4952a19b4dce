package org.pelnenex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stands in for the server's data: users (with passwords and sessions), symbols with their quotes,
 * watchlists, follows, blocks and mutes, social connections, notifications and feature flags.
 * Everything starts from the seed file; what one call writes the next call reads. Callers hold the
 * store's lock (ApiStandIn does for each request). Changes that the live socket carries are
 * published (quotes to the sockets that watch the symbol, notifications to their user).
 */
public final class Store {
    static final Gson GSON = new Gson();

    interface Publisher {
        void publish(String type, JsonElement payload, Predicate<LiveSocket> to);
    }

    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, JsonObject> symbols = new LinkedHashMap<>();
    final Map<String, JsonObject> quotes = new HashMap<>();
    final Map<Integer, JsonObject> watchlists = new HashMap<>();
    final Map<Integer, JsonArray> socialConnections = new HashMap<>();
    /** follow / block / mute edges: {"id", "kind", "from", "to"}. */
    final List<JsonObject> edges = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final JsonObject flags, anonymousFlags;
    final List<String> anonymousIds = new ArrayList<>();
    final JsonArray ticks;
    // C (home, markets): index symbols (kept with the others), trending scores, each symbol's day of closes
    final List<String> indexSymbols = new ArrayList<>();
    final JsonObject trendingScores, sparklines;
    final JsonArray articles, earnings;
    final long tickSeconds;
    private final Publisher publisher;
    private int sequence;

    Store(String seedJson, Publisher publisher) {
        this.publisher = publisher;
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        sequence = seed.has("first_id") ? seed.get("first_id").getAsInt() : 1000;
        for (JsonElement u : array(seed, "users")) users.put(u.getAsJsonObject().get("id").getAsInt(), u.getAsJsonObject());
        for (JsonElement s : array(seed, "symbols")) {
            JsonObject symbol = s.getAsJsonObject();
            String ticker = str(symbol, "symbol");
            if (symbol.has("quote")) quotes.put(ticker, symbol.remove("quote").getAsJsonObject());
            symbols.put(ticker, symbol);
        }
        for (Map.Entry<String, JsonElement> w : object(seed, "watchlists").entrySet()) {
            JsonObject list = newWatchlist(Integer.parseInt(w.getKey()));
            w.getValue().getAsJsonArray().forEach(list.getAsJsonArray("symbols")::add);
        }
        for (String kind : new String[]{"follow", "block", "mute"}) {
            for (JsonElement e : array(seed, kind + "s")) addEdge(kind, e.getAsJsonArray().get(0).getAsInt(), e.getAsJsonArray().get(1).getAsInt());
        }
        for (Map.Entry<String, JsonElement> c : object(seed, "social_connections").entrySet()) {
            socialConnections.put(Integer.parseInt(c.getKey()), c.getValue().getAsJsonArray());
        }
        for (JsonElement n : array(seed, "notifications")) addNotification(n.getAsJsonObject());
        // sessions a run starts with, {"token": userId}, as a device that signed in earlier holds them
        for (Map.Entry<String, JsonElement> s : object(seed, "sessions").entrySet()) sessions.put(s.getKey(), s.getValue().getAsInt());
        flags = object(seed, "flags");
        anonymousFlags = object(seed, "anonymous_flags");
        ticks = array(seed, "ticks");
        // C
        for (JsonElement s : array(seed, "index_symbols")) {
            JsonObject symbol = s.getAsJsonObject();
            quotes.put(str(symbol, "symbol"), symbol.remove("quote").getAsJsonObject());
            symbols.put(str(symbol, "symbol"), symbol);
            indexSymbols.add(str(symbol, "symbol"));
        }
        trendingScores = object(seed, "trending_scores");
        sparklines = object(seed, "sparklines");
        articles = array(seed, "articles");
        earnings = array(seed, "earnings");
        tickSeconds = seed.has("tick_seconds") ? seed.get("tick_seconds").getAsLong() : 5;
    }

    int nextId() {
        return ++sequence;
    }

    // ----- users and sessions

    /** The user whose field (username, email) equals value, ignoring case, or null. */
    public JsonObject findUser(String field, String value) {
        for (JsonObject u : users.values()) if (value != null && value.equalsIgnoreCase(str(u, field))) return u;
        return null;
    }

    JsonObject register(String name, String username, String email, String password, String homeCountry) {
        JsonObject u = new JsonObject();
        u.addProperty("id", users.keySet().stream().max(Integer::compare).orElse(0) + 1);
        u.addProperty("username", username);
        u.addProperty("name", name);
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("home_country", homeCountry);
        u.addProperty("join_date", LocalDate.now().toString());
        u.addProperty("email_verified", false);
        users.put(u.get("id").getAsInt(), u);
        return u;
    }

    /** Opens a session: a token and a jwt token, both kept on the user and both accepted. */
    String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String jwt = UUID.randomUUID().toString();
        sessions.put(token, user.get("id").getAsInt());
        sessions.put(jwt, user.get("id").getAsInt());
        user.addProperty("token", token);
        user.addProperty("jwt_token", jwt);
        return token;
    }

    Integer userIdByToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** The signed-in user's own record: as others see it, plus the session tokens. */
    JsonObject ownUser(JsonObject user) {
        JsonObject u = publicUser(user);
        for (String key : new String[]{"token", "jwt_token"}) if (user.has(key)) u.add(key, user.get(key));
        return u;
    }

    /** The user as others see it: no password or tokens, counts from the graph. */
    JsonObject publicUser(JsonObject user) {
        JsonObject u = user.deepCopy();
        for (String key : new String[]{"password", "token", "jwt_token"}) u.remove(key);
        int id = u.get("id").getAsInt();
        u.addProperty("followers", edges.stream().filter(e -> isEdge(e, "follow", null, id)).count());
        u.addProperty("following", edges.stream().filter(e -> isEdge(e, "follow", id, null)).count());
        JsonObject list = watchlists.get(id);
        u.addProperty("following_stocks", list == null ? 0 : list.getAsJsonArray("symbols").size());
        return u;
    }

    // ----- graph

    JsonObject addEdge(String kind, int from, int to) {
        for (JsonObject e : edges) if (isEdge(e, kind, from, to)) return e;
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId());
        e.addProperty("kind", kind);
        e.addProperty("from", from);
        e.addProperty("to", to);
        edges.add(e);
        return e;
    }

    boolean removeEdge(String kind, int from, int to) {
        return edges.removeIf(e -> isEdge(e, kind, from, to));
    }

    /** Edges of a kind; from or to null matches any user. */
    List<JsonObject> edges(String kind, Integer from, Integer to) {
        return edges.stream().filter(e -> isEdge(e, kind, from, to)).toList();
    }

    private static boolean isEdge(JsonObject e, String kind, Integer from, Integer to) {
        return str(e, "kind").equals(kind) && (from == null || e.get("from").getAsInt() == from)
                && (to == null || e.get("to").getAsInt() == to);
    }

    // ----- symbols and quotes

    /** The quote as the app reads it (SymbolQuoteV2PriceDTO), change, percent change and the combined block worked out. */
    JsonObject quote(String ticker) {
        JsonObject stored = quotes.get(ticker);
        if (stored == null) return null;
        JsonObject q = stored.deepCopy();
        q.addProperty("symbol", ticker);
        if (q.has("last") && q.has("previous_close")) {
            double last = q.get("last").getAsDouble(), previous = q.get("previous_close").getAsDouble();
            q.addProperty("change", Math.round((last - previous) * 10000) / 10000.0);
            q.addProperty("percent_change", previous == 0 ? 0 : Math.round((last - previous) / previous * 1000000) / 10000.0);
            // the "combined" block (regular and extended hours together), which the watchlist and lists show
            JsonObject combined = new JsonObject();
            combined.addProperty("is_valid", true);
            combined.add("price", q.get("last"));
            combined.add("change", q.get("change"));
            combined.add("percent_change", q.get("percent_change"));
            if (q.has("timestamp")) combined.add("timestamp", q.get("timestamp"));
            q.add("combined", combined);
        }
        return q;
    }

    /** A new trade price: last, high, low and time move, and the watching sockets hear of it. */
    public void setQuote(String ticker, double last) {
        JsonObject q = quotes.computeIfAbsent(ticker, t -> new JsonObject());
        q.addProperty("last", last);
        if (!q.has("high") || q.get("high").getAsDouble() < last) q.addProperty("high", last);
        if (!q.has("low") || q.get("low").getAsDouble() > last) q.addProperty("low", last);
        q.addProperty("timestamp", Instant.now().toString());
        publisher.publish("QUOTE", quote(ticker), socket -> socket.symbols.contains(ticker));
    }

    // ----- watchlists

    JsonObject newWatchlist(int userId) {
        JsonObject list = new JsonObject();
        list.addProperty("id", nextId());
        list.addProperty("name", "Watchlist");
        list.addProperty("static", true);
        list.addProperty("created_at", Instant.now().toString());
        list.addProperty("updated_at", Instant.now().toString());
        list.add("symbols", new JsonArray());
        watchlists.put(userId, list);
        return list;
    }

    /** The user's watchlist with its symbols written out in full. */
    JsonObject watchlist(int userId) {
        JsonObject list = watchlists.containsKey(userId) ? watchlists.get(userId) : newWatchlist(userId);
        JsonObject out = list.deepCopy();
        JsonArray full = new JsonArray();
        for (JsonElement t : list.getAsJsonArray("symbols")) if (symbols.containsKey(t.getAsString())) full.add(symbols.get(t.getAsString()));
        out.add("symbols", full);
        return out;
    }

    /** C: the user's watchlist tickers, in order. */
    public List<String> watchlistSymbols(int userId) {
        JsonObject list = watchlists.get(userId);
        List<String> out = new ArrayList<>();
        if (list != null) list.getAsJsonArray("symbols").forEach(t -> out.add(t.getAsString()));
        return out;
    }

    // ----- notifications

    public JsonObject addNotification(JsonObject n) {
        if (!n.has("id")) n.addProperty("id", nextId());
        if (!n.has("read")) n.addProperty("read", false);
        if (!n.has("created_at")) n.addProperty("created_at", Instant.now().toString());
        notifications.add(n);
        int userId = n.get("user_id").getAsInt();
        publisher.publish("USER_NOTIFICATION", n, socket -> Integer.valueOf(userId).equals(socket.userId));
        return n;
    }

    List<JsonObject> notifications(int userId, String type) {
        return notifications.stream().filter(n -> n.get("user_id").getAsInt() == userId
                && (type == null || type.isEmpty() || type.equals(str(n, "type")))).toList();
    }

    // ----- lists

    /**
     * One page of items, newest (highest id) first: since and max are ids (exclusive), limit caps
     * the page (default 30). Gives {"response", key: [view(item)...], "cursor": {max, since, more}}.
     */
    static JsonObject page(List<JsonObject> items, Map<String, String> query, String key,
                           Function<JsonObject, JsonElement> view) {
        Long since = query.containsKey("since") ? Long.valueOf(query.get("since")) : null;
        Long max = query.containsKey("max") ? Long.valueOf(query.get("max")) : null;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 30;
        List<JsonObject> matching = items.stream().filter(i -> (since == null || i.get("id").getAsLong() > since)
                && (max == null || i.get("id").getAsLong() < max))
                .sorted(Comparator.comparingLong((JsonObject i) -> i.get("id").getAsLong()).reversed()).toList();
        List<JsonObject> page = matching.subList(0, Math.min(limit, matching.size()));
        JsonArray out = new JsonArray();
        page.forEach(i -> out.add(view.apply(i)));
        JsonObject cursor = new JsonObject();
        cursor.addProperty("more", matching.size() > page.size());
        if (!page.isEmpty()) {
            cursor.addProperty("since", page.get(0).get("id").getAsString());
            cursor.addProperty("max", page.get(page.size() - 1).get("id").getAsString());
        }
        JsonObject o = ApiStandIn.ok();
        o.add(key, out);
        o.add("cursor", cursor);
        return o;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject object(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonObject(key) : new JsonObject();
    }
}
