package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/**
 * Stands in for the server side of AdvancedSearchService: one user's messages about one symbol
 * (search/advanced/user/{user}/stock/{stock}/stream), and how many there are by month (symbol_counts/user).
 */
final class AdvancedSearchGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // a page (max, limit) of the messages; period: a month, as "2026-12" or "December 2026"
        api.on("GET", API + "search/advanced/user/([^/]+)/stock/([^/]+)/stream\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            YearMonth month = r.q("period") == null ? null : r.q("period").matches("\\d{4}-\\d{2}")
                    ? YearMonth.parse(r.q("period")) : YearMonth.parse(r.q("period"), DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US));
            return Store.page(messages(store, viewer, r.group(1), r.group(2)).stream()
                    .filter(m -> month == null || month(m).equals(month)).toList(), r.query, "messages", m -> store.messageView(m, viewer));
        });
        // {"symbol_counts": [{"date": "2026-12", "count": "3"}]}, newest month first
        api.on("GET", API + "search/advanced/symbol_counts/user\\.json", r -> {
            Map<YearMonth, Integer> counts = new TreeMap<>(java.util.Comparator.reverseOrder());
            messages(store, r.user().get("id").getAsInt(), r.q("user"), r.q("stock")).forEach(m -> counts.merge(month(m), 1, Integer::sum));
            JsonArray out = new JsonArray();
            counts.forEach((month, count) -> {
                JsonObject c = new JsonObject();
                c.addProperty("date", month.toString());
                c.addProperty("count", String.valueOf(count));
                out.add(c);
            });
            return ok("symbol_counts", out);
        });
    }

    /** The messages by the user (username) about the symbol (ticker) that the viewer may see. */
    private static List<JsonObject> messages(Store store, int viewer, String username, String ticker) {
        JsonObject user = store.findUser("username", username);
        if (user == null) throw new ApiStandIn.Failure(404, "User not found");
        int id = user.get("id").getAsInt();
        return store.visibleMessages(viewer, m -> m.get("user_id").getAsInt() == id
                && m.getAsJsonArray("symbols").contains(new com.google.gson.JsonPrimitive(ticker.toUpperCase(Locale.ROOT))));
    }

    private static YearMonth month(JsonObject m) {
        return YearMonth.from(java.time.Instant.parse(Store.str(m, "created_at")).atZone(java.time.ZoneOffset.UTC));
    }
}
