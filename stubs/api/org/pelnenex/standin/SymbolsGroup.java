package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;
import static org.pelnenex.standin.Store.str;

/**
 * Area B. Stands in for the server side of SymbolService (symbols/prefetch; symbols/with_price is
 * EarningsCallGroup's route, which adds the symbol's live event to withPrice) and
 * SymbolFeedService (streams/symbol, trending_messages/symbol) and MessageInterface's company_reps/pinned_messages
 * (the message pinned atop a symbol's stream, which its stream carries). A symbol's page data is its seed
 * record plus the seed's "symbol_details" for it (features, mic, deeplink, external id), with its
 * quote as price_data; its stream is the seed's "symbol_messages" that name it, newest first.
 */
final class SymbolsGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // the uri is a symbol's deeplink path or its external id
        api.on("GET", API + "symbols/prefetch/(.+)", r -> {
            for (String ticker : store.symbols.keySet()) {
                JsonObject s = withPrice(store, ticker);
                String uri = r.group(1); // the link's first two path segments, e.g. symbol/AAPL or coins/sym-12095
                if (uri.substring(uri.lastIndexOf('/') + 1).equals(str(s, "external_id")) || (str(s, "deeplink") != null && str(s, "deeplink").endsWith("/" + uri))) {
                    JsonObject o = ok();
                    for (String key : new String[]{"symbol", "symbol_display", "logo_url", "deeplink", "external_id"}) {
                        if (s.has(key)) o.add(key, s.get(key));
                    }
                    return o;
                }
            }
            throw new ApiStandIn.Failure(404, "Unknown symbol link " + r.group(1));
        });
        api.on("GET", API + "streams/symbol/(.+)\\.json", r -> stream(store, r.group(1), r.query, false, r.user().get("id").getAsInt()));
        // body PinMessageRequest {message_id, stock_id}: the company representative pins a message atop the symbol's
        // stream (replacing any pinned one); DELETE with the symbol's id unpins it
        api.on("POST", API + "company_reps/pinned_messages(?:\\.json)?", r -> {
            bySymbolId(store, r.json().get("stock_id").getAsLong()).add("pinned_message_id", r.json().get("message_id"));
            return ok();
        });
        api.on("DELETE", API + "company_reps/pinned_messages/(\\d+)(?:\\.json)?", r -> {
            bySymbolId(store, Long.parseLong(r.group(1))).remove("pinned_message_id");
            return ok();
        });
        api.on("GET", API + "trending_messages/symbol/(.+)\\.json", r -> stream(store, r.group(1), r.query, true, r.user().get("id").getAsInt()));
    }

    private static JsonObject bySymbolId(Store store, long id) {
        for (JsonObject s : store.symbols.values()) if (s.get("id").getAsLong() == id) return s;
        throw new ApiStandIn.Failure(404, "Unknown symbol " + id);
    }

    /** The symbol as the page reads it (SymbolAttributesWithPrice), or 404. */
    static JsonObject withPrice(Store store, String ticker) {
        JsonObject symbol = store.symbols.get(ticker);
        if (symbol == null) throw new ApiStandIn.Failure(404, "Unknown symbol " + ticker);
        JsonObject s = symbol.deepCopy();
        JsonObject details = store.symbolDetails.getAsJsonObject(ticker);
        if (details != null) for (Map.Entry<String, JsonElement> e : details.entrySet()) s.add(e.getKey(), e.getValue());
        if (store.quote(ticker) != null) s.add("price_data", store.quote(ticker));
        return s;
    }

    /**
     * One page of the messages that name the symbol (filter "all" or absent: every one; other
     * filters, comma-separated: those whose "filters" hold one of them; no_links, no_gifs and single_symbol leave out the
     * messages with a link, with a GIF, or naming more than one symbol); trending: ordered by likes, paged by page_num (from 0).
     * The users' messages in the store that name the symbol (posted ones too) come with them, unless a filter picks a kind.
     */
    private static JsonObject stream(Store store, String ticker, Map<String, String> asked, boolean trending, int viewer) {
        Map<String, String> query = new HashMap<>(asked);
        query.values().removeIf(String::isEmpty);  // an empty limit, max or since is not given
        JsonObject symbol = store.symbols.get(ticker);
        if (symbol == null) throw new ApiStandIn.Failure(404, "Unknown symbol " + ticker);
        String filter = query.containsKey("filter") ? query.get("filter") : query.get("filters");
        List<String> kinds = new ArrayList<>(), exclusions = new ArrayList<>();
        for (String f : filter == null || filter.isEmpty() ? new String[0] : filter.split(",")) {
            (List.of("no_links", "no_gifs", "single_symbol").contains(f) ? exclusions : kinds).add(f);
        }
        boolean every = kinds.isEmpty() || kinds.contains("all");
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement m : store.symbolMessages) {
            JsonObject message = m.getAsJsonObject();
            boolean names = false;
            for (JsonElement t : message.getAsJsonArray("symbols")) names |= ticker.equals(str(t.getAsJsonObject(), "symbol"));
            boolean filtered = every;
            for (String f : kinds) filtered |= message.has("filters") && message.getAsJsonArray("filters").contains(new JsonPrimitive(f));
            if (names && filtered && !excluded(message, exclusions)) messages.add(tokenized(message, viewer));
        }
        if (every) {
            store.visibleMessages(viewer, m -> m.getAsJsonArray("symbols").contains(new JsonPrimitive(ticker)))
                    .forEach(m -> { JsonObject view = store.messageView(m, viewer); if (!excluded(view, exclusions)) messages.add(view); });
        }
        JsonObject page;
        if (trending) {
            messages.sort((a, b) -> Integer.compare(likes(b), likes(a)));
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 30;
            int from = (query.containsKey("page_num") ? Integer.parseInt(query.get("page_num")) : 0) * limit;
            JsonArray out = new JsonArray();
            messages.subList(Math.min(from, messages.size()), Math.min(from + limit, messages.size())).forEach(out::add);
            page = ok("messages", out);
        } else {
            page = Store.page(messages, query, "messages", m -> m);
        }
        page.add("symbol", symbol);
        if (symbol.has("pinned_message_id")) {  // the message the symbol's company representative pinned: a user's post or a seed message
            long id = symbol.get("pinned_message_id").getAsLong();
            JsonObject posted = store.message(id), pinned = posted != null ? store.messageView(posted, viewer) : null;
            JsonObject seeded = store.symbolMessage(id);
            if (seeded != null) pinned = tokenized(seeded, viewer);
            if (pinned != null) page.add("company_reps_pinned_message", pinned);
        }
        return page;
    }

    /** Whether a message (as the app reads it) is one the exclusion filters leave out. */
    private static boolean excluded(JsonObject m, List<String> exclusions) {
        JsonObject entities = m.has("entities") ? m.getAsJsonObject("entities") : new JsonObject();
        return exclusions.contains("no_links") && (str(m, "body").matches("(?s).*https?://.*") || m.has("links") && m.getAsJsonArray("links").size() > 0)
                || exclusions.contains("no_gifs") && entities.has("giphy")
                || exclusions.contains("single_symbol") && m.getAsJsonArray("symbols").size() > 1;
    }

    /** The message with its body split into tokens as the server sends it: cashtags ($AAPL) and text between; liked_by_self for the viewer. */
    static JsonObject tokenized(JsonObject message, int viewer) {
        JsonObject m = message.deepCopy();
        m.addProperty("liked_by_self", m.has("likes") && m.getAsJsonObject("likes").has("user_ids") && m.getAsJsonObject("likes").getAsJsonArray("user_ids").contains(new JsonPrimitive(viewer)));
        JsonArray tokens = new JsonArray();
        Matcher cashtag = Pattern.compile("\\$([A-Z][A-Z.]*)").matcher(str(m, "body"));
        int at = 0;
        while (true) {
            boolean found = cashtag.find();
            String text = str(m, "body").substring(at, found ? cashtag.start() : str(m, "body").length());
            if (!text.isEmpty()) tokens.add(token("text", "text", text));
            if (!found) break;
            JsonObject tag = token("cashTag", "text", cashtag.group());
            tag.getAsJsonObject("data").addProperty("symbol", cashtag.group(1));
            tokens.add(tag);
            at = cashtag.end();
        }
        m.add("tokenized_body", tokens);
        return m;
    }

    private static JsonObject token(String type, String key, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(key, value);
        JsonObject token = new JsonObject();
        token.addProperty("type", type);
        token.add("data", data);
        return token;
    }

    private static int likes(JsonObject message) {
        return message.has("likes") ? message.getAsJsonObject("likes").get("total").getAsInt() : 0;
    }
}
