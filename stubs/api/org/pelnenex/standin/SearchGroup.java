package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of SearchService: search/v2/{grouped_search,prefill,default_lookup}. */
final class SearchGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        String search = "[^/]+/api/2/search/v2/";
        // q, types=stocks,crypto,users (all when absent): "Symbols" (ticker starts with q, or title contains it)
        // and "People" (username or name contains q) groups, items typed stock / crypto / user
        api.on("GET", search + "grouped_search\\.json", r -> {
            String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.ROOT);
            List<String> types = r.q("types") == null ? List.of("stocks", "crypto", "users") : Arrays.asList(r.q("types").split(","));
            JsonArray symbols = new JsonArray(), people = new JsonArray();
            for (JsonObject s : store.symbols.values()) {
                String ticker = Store.str(s, "symbol").toLowerCase(Locale.ROOT), title = String.valueOf(Store.str(s, "title")).toLowerCase(Locale.ROOT);
                boolean crypto = "CryptoCurrency".equals(Store.str(s, "instrument_class"));
                // An empty or blank q matches nothing, so both groups come back empty but still
                // present.
                if (!q.isEmpty() && (ticker.startsWith(q) || title.contains(q)) && types.contains(crypto ? "crypto" : "stocks")) {
                    JsonObject item = s.deepCopy();
                    item.addProperty("type", crypto ? "crypto" : "stock");
                    symbols.add(item);
                }
            }
            if (types.contains("users") && !q.isEmpty()) {
                for (JsonObject u : store.users.values()) {
                    if (String.valueOf(Store.str(u, "username")).toLowerCase(Locale.ROOT).contains(q)
                            || String.valueOf(Store.str(u, "name")).toLowerCase(Locale.ROOT).contains(q)) {
                        JsonObject item = store.publicUser(u);
                        item.addProperty("type", "user");
                        if (!item.has("official")) item.addProperty("official", false);
                        if (!item.has("company_representative")) item.addProperty("company_representative", false);
                        people.add(item);
                    }
                }
            }
            JsonArray results = new JsonArray();
            results.add(group("Symbols", symbols));
            results.add(group("People", people));
            JsonObject o = new JsonObject();
            o.add("status", ok().get("response"));
            o.add("results", results);
            return o;
        });
        // symbols=A,B: {"results": {ticker: {"symbol", "symbol_display", "logo_url"}}} for the known ones among them (a
        // symbol without a logo gets the placeholder's URL, which the composer draws no logo for)
        api.on("GET", search + "default_lookup\\.json", r -> {
            JsonObject results = new JsonObject();
            for (String t : (r.q("symbols") == null ? "" : r.q("symbols")).split(",")) {
                String ticker = t.trim().toUpperCase(Locale.ROOT);
                if (!store.symbols.containsKey(ticker)) continue;
                JsonObject s = SymbolsGroup.withPrice(store, ticker), entry = new JsonObject();
                entry.addProperty("symbol", ticker);
                entry.add("symbol_display", s.has("symbol_display") ? s.get("symbol_display") : s.get("symbol"));
                entry.addProperty("logo_url", Store.str(s, "logo_url") == null || Store.str(s, "logo_url").isEmpty()
                        ? "https://pelnenex.com/logos/placeholder.png" : Store.str(s, "logo_url"));
                results.add(ticker, entry);
            }
            return ok("results", results);
        });
        // the trending symbols, split into equities and crypto (no recently viewed: the app keeps those)
        api.on("GET", search + "prefill\\.json", r -> {
            JsonObject trending = new JsonObject();
            JsonArray equities = new JsonArray(), crypto = new JsonArray();
            // Tickers with a trending score but no symbol entry are dropped before sorting.
            store.trendingScores.keySet().stream().filter(store.symbols::containsKey)
                    .sorted((a, b) -> Double.compare(store.trendingScores.get(b).getAsDouble(), store.trendingScores.get(a).getAsDouble()))
                    .forEach(t -> ("CryptoCurrency".equals(Store.str(store.symbols.get(t), "instrument_class")) ? crypto : equities)
                            .add(store.symbols.get(t)));
            trending.add("equities", equities);
            trending.add("crypto", crypto);
            JsonObject data = new JsonObject();
            data.add("recently_viewed", new JsonArray());
            data.add("trending", trending);
            JsonObject o = new JsonObject();
            o.add("status", ok().get("response"));
            o.add("data", data);
            return o;
        });
    }

    private static JsonObject group(String title, JsonArray items) {
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        g.add("items", items);
        return g;
    }
}
