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
    public final Map<Integer, JsonArray> socialConnections = new HashMap<>();
    /** follow / block / mute edges: {"id", "kind", "from", "to"}. */
    final List<JsonObject> edges = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    public final JsonObject flags, anonymousFlags;
    final List<String> anonymousIds = new ArrayList<>();
    final JsonArray ticks;
    // C (home, markets): index symbols (kept with the others), trending scores, each symbol's day of closes
    final List<String> indexSymbols = new ArrayList<>();
    final JsonObject trendingScores, sparklines;
    public final JsonArray articles;
    final JsonArray earningsCalendar;
    /** D: stream messages {"id", "user_id", "body", "symbols", "sentiment", "in_reply_to", "likes", "poll", ...} and direct conversations. */
    public final List<JsonObject> messages = new ArrayList<>();
    public final List<JsonObject> directConversations = new ArrayList<>();
    /** D: uploaded attachments {"id", "user_id", "type", "provider", "provider_id", "width", "height", "upload_request_id", "url"}. */
    public final List<JsonObject> media = new ArrayList<>();
    /** D: the uploaded files' contents, by media id. */
    final Map<Long, byte[]> uploads = new HashMap<>();
    final long tickSeconds;
    // E: live events (earnings calls), each with its chat timeline and transcript lines
    public final JsonArray earningsEvents;
    private final Publisher publisher;
    private int sequence;
    /** Area B: per-symbol page data (features, mic, deeplink, external id), the symbols' messages, earnings by mic, news articles. */
    final JsonObject symbolDetails;
    final JsonArray symbolMessages;
    final JsonObject earnings;
    final JsonArray symbolNews;
    /** Area B: per-symbol company data (description, shares outstanding in millions, EPS ...) the fundamentals are worked out from. */
    final JsonObject symbolFundamentals;
    /** Area B: per-coin profile (info, supplies, exchange rates to other currencies). */
    final JsonObject cryptoProfiles;
    /** Area D: each region's trading session (zone, open, close, deadline before the open) and the days it is closed. */
    final JsonObject marketCalendars;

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
        for (JsonElement p : array(seed, "posts")) posts.add(p.getAsJsonObject());
        for (JsonElement a : array(seed, "price_alerts")) priceAlerts.add(a.getAsJsonObject());
        for (JsonElement a : array(seed, "price_alert_history")) alertHistory.add(a.getAsJsonObject());
        alertSettings = object(seed, "price_alert_settings");
        competitionModels = array(seed, "competition_models");
        referrals = object(seed, "referrals");
        for (JsonElement c : array(seed, "competitions")) competitions.add(c.getAsJsonObject());
        // sessions a run starts with, {"token": userId}, as a device that signed in earlier holds them
        for (Map.Entry<String, JsonElement> s : object(seed, "sessions").entrySet()) sessions.put(s.getKey(), s.getValue().getAsInt());
        for (JsonElement m : array(seed, "messages")) messages.add(m.getAsJsonObject());
        for (JsonElement c : array(seed, "direct_conversations")) directConversations.add(c.getAsJsonObject());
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
        earningsCalendar = array(seed, "earnings_calendar");
        tickSeconds = seed.has("tick_seconds") ? seed.get("tick_seconds").getAsLong() : 5;
        for (Map.Entry<String, JsonElement> t : object(seed, "verify_tokens").entrySet()) verifyTokens.put(t.getKey(), t.getValue().getAsInt());
        symbolDetails = object(seed, "symbol_details");
        symbolMessages = array(seed, "symbol_messages");
        earnings = object(seed, "earnings");
        symbolNews = array(seed, "symbol_news");
        symbolFundamentals = object(seed, "symbol_fundamentals");
        cryptoProfiles = object(seed, "crypto_profiles");
        earningsEvents = array(seed, "earnings_events");
        marketCalendars = object(seed, "market_calendars");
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
        if (!u.has("trading_strategy")) u.add("trading_strategy", JsonParser.parseString("{\"assets_frequently_traded\": []}")); // as the server: always there, empty where nothing is set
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

    // ----- area A: what the server mails (verification links, password-reset links, codes)

    /** Tokens of email-verification links, of password-reset links, and emailed codes: token -> user id. */
    public final Map<String, Integer> verifyTokens = new HashMap<>(), resetTokens = new HashMap<>(), emailCodes = new HashMap<>();
    private final java.util.Random random = new java.util.Random();

    /** A new token (or a six-digit code) for the user in tokens, as a mail to the user would carry it. */
    String issue(Map<String, Integer> tokens, JsonObject user, boolean code) {
        int id = user.get("id").getAsInt();
        tokens.values().removeIf(v -> v == id);
        String token = code ? String.format("%06d", random.nextInt(1000000)) : UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        return token;
    }

    /** The token the user's latest mail of that kind carries, or null. */
    public String mailedTo(Map<String, Integer> tokens, String username) {
        int id = findUser("username", username).get("id").getAsInt();
        return tokens.entrySet().stream().filter(e -> e.getValue() == id).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    // ----- graph

    public JsonObject addEdge(String kind, int from, int to) {
        for (JsonObject e : edges) if (isEdge(e, kind, from, to)) return e;
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId());
        e.addProperty("kind", kind);
        e.addProperty("from", from);
        e.addProperty("to", to);
        edges.add(e);
        return e;
    }

    public boolean removeEdge(String kind, int from, int to) {
        return edges.removeIf(e -> isEdge(e, kind, from, to));
    }

    /** Edges of a kind; from or to null matches any user. */
    public List<JsonObject> edges(String kind, Integer from, Integer to) {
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
        }
        // the "combined" block (regular and extended hours together) that the watchlist, lists and the symbol page's
        // head show, here the regular session's
        if (q.has("change")) {
            JsonObject combined = new JsonObject();
            combined.addProperty("is_valid", true);
            for (String key : new String[]{"change", "percent_change", "timestamp"}) if (q.has(key)) combined.add(key, q.get(key));
            combined.add("price", q.get("last"));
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

    /** Areas B, C: the tickers on the user's watchlist, in order. */
    public List<String> watchlistSymbols(int userId) {
        List<String> tickers = new ArrayList<>();
        if (watchlists.containsKey(userId)) watchlists.get(userId).getAsJsonArray("symbols").forEach(t -> tickers.add(t.getAsString()));
        return tickers;
    }

    // ----- notifications

    public JsonObject addNotification(JsonObject n) {
        if (!n.has("id")) n.addProperty("id", nextId());
        if (!n.has("read")) n.addProperty("read", false);
        if (!n.has("created_at")) n.addProperty("created_at", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()); // whole seconds, as the seed's
        notifications.add(n);
        int userId = n.get("user_id").getAsInt();
        publisher.publish("USER_NOTIFICATION", socketNotification(n), socket -> Integer.valueOf(userId).equals(socket.userId));
        return n;
    }

    /** The socket's copy as the app reads it (SocketNotification): the inbox's unread count as badge, the alert, the notification. */
    private JsonObject socketNotification(JsonObject n) {
        JsonObject view = NotificationsGroup.view(this, n), notification = new JsonObject(), o = new JsonObject();
        notification.add("notification_type", view.get("notification_type"));
        notification.add("message", view.get("alert"));
        notification.add("created_at", view.get("created_at"));
        notification.add("ref_user", view.get("ref_user"));
        o.addProperty("badge", notifications(n.get("user_id").getAsInt(), "direct_message".equals(str(n, "type")) ? "direct_messages" : "standard")
                .stream().filter(x -> !x.get("read").getAsBoolean()).count());
        o.add("alert", view.get("alert"));
        o.add("type", view.get("notification_type"));
        o.add("notification", notification);
        return o;
    }

    List<JsonObject> notifications(int userId, String type) {
        return notifications.stream().filter(n -> n.get("user_id").getAsInt() == userId
                && (type == null || type.isEmpty() || type.equals(str(n, "type"))
                    // the app's two inboxes: "standard" (all but direct messages) and "direct_messages"
                    || type.equals("standard") && !"direct_message".equals(str(n, "type"))
                    || type.equals("direct_messages") && "direct_message".equals(str(n, "type")))).toList();
    }

    // ----- D: stream messages and direct messages

    public JsonObject message(long id) {
        for (JsonObject m : messages) if (m.get("id").getAsLong() == id) return m;
        return null;
    }

    /** One of the seed's symbol messages (kept as the app reads them), or null. */
    JsonObject symbolMessage(long id) {
        for (JsonElement m : symbolMessages) if (m.getAsJsonObject().get("id").getAsLong() == id) return m.getAsJsonObject();
        return null;
    }

    /** A posted message, or else one of the seed's symbol messages, or null. */
    JsonObject anyMessage(long id) {
        JsonObject m = message(id);
        return m != null ? m : symbolMessage(id);
    }

    /** Either kind as the viewer sees it: a posted message's view (it has a user_id), a seed symbol message tokenized. */
    JsonObject anyMessageView(JsonObject m, int viewer) {
        return m.has("user_id") ? messageView(m, viewer) : SymbolsGroup.tokenized(m, viewer);
    }

    /** Either kind's author: a posted message's user_id, a seed symbol message's user. */
    int anyAuthor(JsonObject m) {
        return m.has("user_id") ? m.get("user_id").getAsInt() : m.getAsJsonObject("user").get("id").getAsInt();
    }

    /** The first message of the message's conversation (the one nothing is a reply to). */
    JsonObject rootMessage(JsonObject m) {
        while (m.has("in_reply_to") && anyMessage(m.get("in_reply_to").getAsLong()) != null) m = anyMessage(m.get("in_reply_to").getAsLong());
        return m;
    }

    List<JsonObject> replies(long rootId) {
        return messages.stream().filter(m -> m != message(rootId) && rootMessage(m).get("id").getAsLong() == rootId).toList();
    }

    /** Messages the viewer may see: none by users the viewer blocks or mutes, or who block the viewer. */
    List<JsonObject> visibleMessages(int viewerId, Predicate<JsonObject> filter) {
        return messages.stream().filter(m -> sees(viewerId, m.get("user_id").getAsInt()) && filter.test(m)).toList();
    }

    /** Whether the viewer sees the author's messages: not when the viewer blocks or mutes the author, or the author blocks the viewer. */
    boolean sees(int viewerId, int author) {
        return edges("block", viewerId, author).isEmpty() && edges("mute", viewerId, author).isEmpty() && edges("block", author, viewerId).isEmpty();
    }

    /** A new message by the user, with its $cashtags' symbols; a reply when inReplyTo is set. */
    public JsonObject addMessage(int userId, String body, Long inReplyTo, String sentiment) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("user_id", userId);
        m.addProperty("body", body);
        JsonArray tickers = new JsonArray();
        java.util.regex.Matcher tag = java.util.regex.Pattern.compile("\\$([A-Za-z][A-Za-z0-9.]*)").matcher(body);
        while (tag.find()) {
            String t = tag.group(1).toUpperCase();
            if (symbols.containsKey(t) && !tickers.contains(new com.google.gson.JsonPrimitive(t))) tickers.add(t);
        }
        m.add("symbols", tickers);
        JsonObject pricesAtPost = new JsonObject(); // Area D: each named symbol's last trade when posted, for its prices since
        for (JsonElement t : tickers) if (quotes.containsKey(t.getAsString()) && quotes.get(t.getAsString()).has("last")) pricesAtPost.add(t.getAsString(), quotes.get(t.getAsString()).get("last"));
        m.add("prices_at_post", pricesAtPost);
        if (inReplyTo != null) m.addProperty("in_reply_to", inReplyTo);
        if (sentiment != null && !sentiment.isEmpty()) m.addProperty("sentiment", sentiment);
        m.add("likes", new JsonArray());
        m.addProperty("created_at", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()); // whole seconds, as the server writes them
        messages.add(m);
        return m;
    }

    /** The message as the app reads it (MessageDTOV2) for the viewer: author, symbols, conversation, likes, entities. */
    JsonObject messageView(JsonObject m, int viewerId) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "body", "created_at"}) o.add(key, m.get(key));
        o.add("tokenized_body", tokenize(str(m, "body")));
        JsonObject author = users.get(m.get("user_id").getAsInt());
        JsonObject user = publicUser(author);
        user.addProperty("is_following", !edges("follow", viewerId, author.get("id").getAsInt()).isEmpty());
        o.add("user", user);
        JsonArray syms = new JsonArray();
        for (JsonElement t : array(m, "symbols")) if (symbols.containsKey(t.getAsString())) syms.add(symbols.get(t.getAsString()));
        o.add("symbols", syms);
        JsonObject root = rootMessage(m);
        long rootId = root.get("id").getAsLong();
        JsonObject conversation = new JsonObject();
        conversation.addProperty("parent_message_id", rootId);
        if (m.has("in_reply_to")) conversation.add("in_reply_to_message_id", m.get("in_reply_to"));
        conversation.addProperty("parent", root == m);
        conversation.addProperty("replies", replies(rootId).size());
        o.add("conversation", conversation);
        JsonArray likes = array(m, "likes");
        JsonObject likeObject = new JsonObject();
        likeObject.addProperty("total", likes.size());
        likeObject.add("user_ids", likes.deepCopy());
        JsonArray recent = new JsonArray();
        for (JsonElement id : likes) {
            JsonObject liker = users.get(id.getAsInt()), r = new JsonObject();
            for (String key : new String[]{"id", "username", "name", "avatar_url", "plus_tier"}) if (liker.has(key)) r.add(key, liker.get(key));
            recent.add(r);
        }
        likeObject.add("recent", recent);
        o.add("likes", likeObject);
        o.addProperty("liked_by_self", likes.contains(new com.google.gson.JsonPrimitive(viewerId)));
        JsonObject entities = new JsonObject();
        if (m.has("sentiment")) {
            JsonObject sentiment = new JsonObject();
            sentiment.add("basic", m.get("sentiment"));
            entities.add("sentiment", sentiment);
        }
        if (m.has("giphy_id")) {
            JsonObject giphy = new JsonObject();
            giphy.add("id", m.get("giphy_id"));
            entities.add("giphy", giphy);
        }
        if (m.has("media")) entities.add("media", m.get("media")); // attached photos and videos: [{"type", "url", "width", "height"}]
        if (m.has("media_ids")) { // the uploads (api/3/media) the message was posted with, as the upload answered them
            JsonArray attached = new JsonArray();
            for (String id : str(m, "media_ids").split(",")) for (JsonObject u : media) if (u.get("id").getAsString().equals(id)) {
                JsonObject item = u.deepCopy();
                item.remove("user_id");
                item.remove("file");
                attached.add(item);
            }
            entities.add("media", attached);
        }
        if (m.has("poll")) {
            JsonObject discussable = new JsonObject();
            discussable.addProperty("type", "Poll");
            discussable.add("poll", pollView(m, viewerId));
            entities.add("discussable", discussable);
        }
        if (m.has("earnings_summary")) { // an AI earnings summary the message carries (EarningsSummaryV2)
            JsonObject discussable = new JsonObject();
            discussable.addProperty("type", "earnings_summary_v2");
            discussable.add("earnings_summary_v2", m.get("earnings_summary"));
            entities.add("discussable", discussable);
        }
        o.add("entities", entities);
        if (m.has("price_prediction")) { // Area D: the prediction posted with it (Structurable), with the symbol's price now
            JsonObject p = m.getAsJsonObject("price_prediction").deepCopy();
            double now = quotes.get(str(p, "symbol")).get("last").getAsDouble(), then = p.get("initial_price").getAsDouble();
            p.addProperty("current_price", now);
            p.addProperty("percent_change_since_created", then == 0 ? 0 : Math.round((now - then) / then * 10000) / 100.0);
            o.add("structurable", p);
        }
        if (m.has("links")) o.add("links", m.get("links")); // its links' metadata: [{"url", "shortened_url", "shortened_expanded_url"}]
        if (m.has("reshare_message_id") && message(m.get("reshare_message_id").getAsLong()) != null) { // the message it reshares (MessageResharesDTO)
            JsonObject reshared = new JsonObject();
            reshared.add("message", messageView(message(m.get("reshare_message_id").getAsLong()), viewerId));
            o.add("reshare_message", reshared);
        }
        if (m.has("prices_at_post")) o.add("prices", pricesSincePost(m));
        return o;
    }

    /** Area D: the prices of the symbols a message names: "price" when it was posted, "current_price" now, the change since. */
    private JsonArray pricesSincePost(JsonObject m) {
        JsonArray prices = new JsonArray();
        for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("prices_at_post").entrySet()) {
            double then = e.getValue().getAsDouble(), now = quotes.get(e.getKey()).get("last").getAsDouble();
            JsonObject p = new JsonObject();
            p.add("id", symbols.get(e.getKey()).get("id"));
            p.addProperty("symbol", e.getKey());
            p.add("exchange", symbols.get(e.getKey()).get("exchange"));
            p.addProperty("price", then);
            p.addProperty("current_price", String.valueOf(now));
            p.addProperty("change_since_message", String.valueOf(Math.round((now - then) * 100) / 100.0));
            p.addProperty("percent_change_since_message", String.valueOf(then == 0 ? 0 : Math.round((now - then) / then * 10000) / 100.0));
            prices.add(p);
        }
        return prices;
    }

    /** The body in the server's tokens: text, cashTag (known symbols), mention, hashTag, link. */
    JsonArray tokenize(String body) {
        JsonArray tokens = new JsonArray();
        java.util.regex.Matcher t = java.util.regex.Pattern.compile("\\$[A-Za-z][A-Za-z0-9.]*[A-Za-z0-9]|@\\w+|#\\w+|https?://\\S+").matcher(body);
        int at = 0;
        while (t.find()) {
            String word = t.group();
            char first = word.charAt(0);
            if (first == '$' && !symbols.containsKey(word.substring(1).toUpperCase())) continue;
            if (t.start() > at) tokens.add(token("text", body.substring(at, t.start()), null, null));
            if (first == '$') tokens.add(token("cashTag", word, "symbol", word.substring(1).toUpperCase()));
            else if (first == '@') tokens.add(token("mention", word, null, null));
            else if (first == '#') tokens.add(token("hashTag", word, null, null));
            else tokens.add(token("link", word, "url", word));
            at = t.end();
        }
        if (at < body.length()) tokens.add(token("text", body.substring(at), null, null));
        return tokens;
    }

    private static JsonObject token(String type, String text, String key, String value) {
        JsonObject data = new JsonObject();
        data.addProperty("text", text);
        if (key != null) data.addProperty(key, value);
        JsonObject token = new JsonObject();
        token.addProperty("type", type);
        token.add("data", data);
        return token;
    }

    /** A message's poll as the app reads it (PollResponse): choices with percents, the viewer's choice selected. */
    JsonObject pollView(JsonObject m, int viewerId) {
        JsonObject poll = m.getAsJsonObject("poll");
        JsonObject o = new JsonObject();
        o.add("id", poll.get("id"));
        o.add("user_id", m.get("user_id"));
        o.add("message_id", m.get("id"));
        o.add("question", poll.get("question"));
        o.add("starts_at", m.get("created_at"));
        o.add("expires_at", poll.get("expires_at"));
        boolean ended = Instant.parse(poll.get("expires_at").getAsString()).isBefore(Instant.now());
        o.addProperty("status", ended ? "ended" : "active");
        int total = 0, winner = 0, best = -1;
        JsonArray choices = poll.getAsJsonArray("choices");
        for (int i = 0; i < choices.size(); i++) {
            int votes = choices.get(i).getAsJsonObject().getAsJsonArray("votes").size();
            total += votes;
            if (votes > best) { best = votes; winner = i + 1; }
        }
        JsonArray out = new JsonArray();
        for (JsonElement c : choices) {
            JsonArray votes = c.getAsJsonObject().getAsJsonArray("votes");
            JsonObject choice = new JsonObject();
            choice.add("title", c.getAsJsonObject().get("title"));
            choice.addProperty("percent", total == 0 ? 0 : Math.round(votes.size() * 100f / total));
            choice.addProperty("selected", votes.contains(new com.google.gson.JsonPrimitive(viewerId)));
            out.add(choice);
        }
        o.add("choices", out);
        o.addProperty("total_votes", total);
        if (ended) o.addProperty("winning_choice", winner);
        return o;
    }

    /** Direct conversations the user takes part in. */
    List<JsonObject> directConversations(int userId) {
        return directConversations.stream().filter(c -> array(c, "users").contains(new com.google.gson.JsonPrimitive(userId))).toList();
    }

    // ----- F: users' posts (profile streams), pins, reports; subscriptions to a user's posts are "subscribe" edges

    /** Posts as seeded ("posts"): {"id", "user_id", "body", "created_at", "symbols": [ticker], "liked_by": [userId]}. */
    final List<JsonObject> posts = new ArrayList<>();
    /** Price alerts as the alert service keeps them, with their owner's "user_id"; triggered ones in alertHistory. */
    public final List<JsonObject> priceAlerts = new ArrayList<>();
    final List<JsonObject> alertHistory = new ArrayList<>();
    /** The alert service's "indicators" and "operators" (key: display text). */
    final JsonObject alertSettings;
    /** Trading-competition models ({"uuid", "group", "name", "duration", ...}) and competitions ({"uuid", "model", "members": [...]}). */
    final JsonArray competitionModels;
    final List<JsonObject> competitions = new ArrayList<>();
    /** Referrals by user id: {"code", "referred": [user ids, in the order they joined]}. */
    final JsonObject referrals;
    /** Reports of users: {"id", "from", "user", "source"}, and of messages: {"id", "from", "message"}. */
    public final List<JsonObject> reports = new ArrayList<>();

    /** The user as the viewer sees them: with the viewer's follow, block, mute and subscription to them. */
    JsonObject userFor(JsonObject user, int viewer) {
        JsonObject u = publicUser(user);
        int id = u.get("id").getAsInt();
        u.addProperty("is_following", !edges("follow", viewer, id).isEmpty());
        u.addProperty("is_follower", !edges("follow", id, viewer).isEmpty());
        u.addProperty("is_blocking", !edges("block", viewer, id).isEmpty());
        u.addProperty("is_muting", !edges("mute", viewer, id).isEmpty());
        u.addProperty("is_subscribed", !edges("subscribe", viewer, id).isEmpty());
        u.addProperty("ideas", posts.stream().filter(p -> p.get("user_id").getAsInt() == id).count());
        u.addProperty("subscribers_count", edges("subscribe", null, id).size());
        return u;
    }

    /** A post as the app reads it (MessageDTOV2) for the viewer: author, symbols, likes. */
    JsonObject message(JsonObject post, int viewer) {
        JsonObject m = new JsonObject();
        m.add("id", post.get("id"));
        m.add("body", post.get("body"));
        m.add("created_at", post.get("created_at"));
        m.add("user", userFor(users.get(post.get("user_id").getAsInt()), viewer));
        JsonArray symbolList = new JsonArray();
        for (JsonElement t : array(post, "symbols")) if (symbols.containsKey(t.getAsString())) symbolList.add(symbols.get(t.getAsString()));
        m.add("symbols", symbolList);
        JsonArray likedBy = array(post, "liked_by");
        JsonObject likes = new JsonObject();
        likes.addProperty("total", likedBy.size());
        likes.add("user_ids", likedBy);
        m.add("likes", likes);
        m.addProperty("liked_by_self", likedBy.contains(new com.google.gson.JsonPrimitive(viewer)));
        return m;
    }

    public boolean hasEdge(String kind, int from, int to) {
        return !edges(kind, from, to).isEmpty();
    }

    JsonObject post(long id) {
        return posts.stream().filter(p -> p.get("id").getAsLong() == id).findFirst().orElse(null);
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
