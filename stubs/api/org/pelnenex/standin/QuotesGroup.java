package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stands in for the server side of QuotesApiServiceV2 (quotes-api host, /v2/): prices/quote, prices/quote/batch, prices/chart/spark/batch. */
final class QuotesGroup {
    private static final String QUOTES = "[^/]+/v2/";

    static void register(ApiStandIn api) {
        Store store = api.store;
        // {"AAPL": quote, ...} for the known symbols among symbols=A,B,...
        api.on("GET", QUOTES + "prices/quote/batch", r -> {
            JsonObject quotes = new JsonObject();
            for (String s : (r.q("symbols") == null ? "" : r.q("symbols")).split(",")) {
                if (store.quote(s.trim()) != null) quotes.add(s.trim(), store.quote(s.trim()));
            }
            return quotes;
        });
        // {"AAPL": {"symbol", "zoom", "size", "data": [{"close"}...]}}: the day's closes, ending at the last price
        api.on("GET", QUOTES + "prices/chart/spark/batch", r -> {
            JsonObject sparks = new JsonObject();
            for (String s : (r.q("symbols") == null ? "" : r.q("symbols")).split(",")) {
                JsonObject quote = store.quote(s.trim());
                if (quote == null || !store.sparklines.has(s.trim())) continue;
                JsonArray data = new JsonArray();
                for (JsonElement close : store.sparklines.getAsJsonArray(s.trim())) data.add(point(close.getAsDouble()));
                data.add(point(quote.get("last").getAsDouble()));
                JsonObject spark = new JsonObject();
                spark.addProperty("symbol", s.trim());
                spark.addProperty("zoom", "1D");
                spark.addProperty("size", data.size());
                spark.add("data", data);
                sparks.add(s.trim(), spark);
            }
            return sparks;
        });
        api.on("GET", QUOTES + "prices/quote", r -> {
            JsonObject quote = store.quote(r.q("symbol"));
            if (quote == null) throw new ApiStandIn.Failure(404, "Unknown symbol " + r.q("symbol"));
            return quote;
        });
    }

    private static JsonObject point(double close) {
        JsonObject p = new JsonObject();
        p.addProperty("close", close);
        return p;
    }
}
