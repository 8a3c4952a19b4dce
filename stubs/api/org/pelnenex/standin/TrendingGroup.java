package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of the trending calls of UserInterfaceV2 and TrendingServiceV2 (rankings): trending/{type}. */
final class TrendingGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // trending/{type}: symbols_enhanced (trending score; payloads "indices" adds the index symbols),
        // top_gainers / top_losers (percent change), most_active (volume), top_watched (watchers), most_bullish /
        // most_bearish (the symbols' messages that carry that sentiment: their share of those with one, then their count).
        // regions=US,CA (crypto is global), class=all|equities|crypto, payloads with "prices"/"qPrices" add
        // each one's price_data; page_num (from 1) and limit page the list, answered under the type's key.
        api.on("GET", API + "trending/(symbols_enhanced|top_gainers|top_losers|most_active|top_watched|most_bullish|most_bearish)\\.json", r -> {
            String type = r.group(1);
            List<String> regions = r.q("regions") == null ? null : Arrays.asList(r.q("regions").split(","));
            String kind = r.q("class") == null ? "all" : r.q("class");
            boolean prices = r.q("payloads") != null && r.q("payloads").toLowerCase().contains("prices");
            int limit = r.q("limit") == null ? 30 : Integer.parseInt(r.q("limit"));
            int page = r.q("page_num") == null ? 1 : Math.max(1, Integer.parseInt(r.q("page_num")));
            Comparator<String> order = switch (type) {
                case "top_gainers" -> Comparator.comparingDouble((String t) -> change(store, t)).reversed();
                case "top_losers" -> Comparator.comparingDouble((String t) -> change(store, t));
                case "most_active" -> Comparator.comparingDouble((String t) -> number(store.quote(t), "volume")).reversed();
                case "top_watched" -> Comparator.comparingDouble((String t) -> number(store.symbols.get(t), "watchlist_count")).reversed();
                case "most_bullish", "most_bearish" -> Comparator.comparingDouble((String t) -> sentimentShare(store, t, type))
                        .thenComparingInt(t -> sentiments(store, t, type.equals("most_bullish") ? "Bullish" : "Bearish")).reversed();
                default -> Comparator.comparingDouble((String t) -> store.trendingScores.get(t).getAsDouble()).reversed();
            };
            List<String> matching = store.symbols.keySet().stream()
                    .filter(t -> !store.indexSymbols.contains(t))
                    .filter(t -> !type.equals("symbols_enhanced") || store.trendingScores.has(t))
                    .filter(t -> !type.equals("top_gainers") || change(store, t) > 0)
                    .filter(t -> !type.equals("top_losers") || change(store, t) < 0)
                    .filter(t -> !type.startsWith("most_b") || sentimentShare(store, t, type) > 0)
                    .filter(t -> {
                        boolean crypto = "CryptoCurrency".equals(Store.str(store.symbols.get(t), "instrument_class"));
                        return (kind.equals("all") || kind.equals("crypto") == crypto)
                                && (crypto || regions == null || regions.contains(Store.str(store.symbols.get(t), "region")));
                    })
                    .sorted(order).toList();
            JsonArray symbols = new JsonArray();
            matching.stream().skip((long) (page - 1) * limit).limit(limit).forEach(t -> symbols.add(symbol(store, t, prices)));
            JsonObject o = ok(type.equals("symbols_enhanced") ? "symbols" : type, symbols);
            JsonObject cursor = new JsonObject();
            cursor.addProperty("more", matching.size() > page * limit);
            cursor.addProperty("page_num", page);
            cursor.addProperty("limit", limit);
            o.add("cursor", cursor);
            if (r.q("payloads") != null && r.q("payloads").contains("indices")) {
                JsonArray indexes = new JsonArray();
                store.indexSymbols.forEach(t -> indexes.add(symbol(store, t, prices)));
                o.add("indexes", indexes);
            }
            return o;
        });
    }

    /** How many of the messages that name the symbol (the seed's symbol messages and the users' ones) carry the sentiment. */
    private static int sentiments(Store store, String ticker, String sentiment) {
        int n = 0;
        for (com.google.gson.JsonElement e : store.symbolMessages) {
            JsonObject m = e.getAsJsonObject();
            boolean names = m.getAsJsonArray("symbols").asList().stream().anyMatch(s -> ticker.equals(Store.str(s.getAsJsonObject(), "symbol")));
            JsonObject entities = m.has("entities") ? m.getAsJsonObject("entities") : new JsonObject();
            if (names && entities.has("sentiment") && sentiment.equals(Store.str(entities.getAsJsonObject("sentiment"), "basic"))) n++;
        }
        for (JsonObject m : store.messages) {
            if (m.getAsJsonArray("symbols").contains(new com.google.gson.JsonPrimitive(ticker)) && sentiment.equals(Store.str(m, "sentiment"))) n++;
        }
        return n;
    }

    /** most_bullish: the bullish share of the symbol's messages with a sentiment; most_bearish: the bearish share. */
    private static double sentimentShare(Store store, String ticker, String type) {
        int bullish = sentiments(store, ticker, "Bullish"), bearish = sentiments(store, ticker, "Bearish");
        return bullish + bearish == 0 ? 0 : (double) (type.equals("most_bullish") ? bullish : bearish) / (bullish + bearish);
    }

    private static double change(Store store, String ticker) {
        return number(store.quote(ticker), "percent_change");
    }

    private static double number(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    /** The symbol as listed: trending flag and score, and with prices its quote as price_data. */
    static JsonObject symbol(Store store, String ticker, boolean prices) {
        JsonObject s = store.symbols.get(ticker).deepCopy();
        if (store.trendingScores.has(ticker)) {
            s.addProperty("trending", true);
            s.add("trending_score", store.trendingScores.get(ticker));
        }
        JsonObject q = store.quote(ticker);
        if (prices && q != null) {
            JsonObject p = new JsonObject();
            p.addProperty("Symbol", ticker);
            p.add("Last", q.get("last"));
            p.add("Open", q.get("open"));
            p.add("High", q.get("high"));
            p.add("Low", q.get("low"));
            p.add("PreviousClose", q.get("previous_close"));
            p.add("Change", q.get("change"));
            p.add("PercentChange", q.get("percent_change"));
            p.add("Volume", q.get("volume"));
            s.add("price_data", p);
        }
        return s;
    }
}
