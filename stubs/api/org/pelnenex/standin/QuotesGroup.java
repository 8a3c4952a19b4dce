package org.pelnenex.standin;

import com.google.gson.JsonObject;

/** Stands in for the server side of QuotesApiServiceV2 (quotes-api host, /v2/): prices/quote, prices/quote/batch. */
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
        api.on("GET", QUOTES + "prices/quote", r -> {
            JsonObject quote = store.quote(r.q("symbol"));
            if (quote == null) throw new ApiStandIn.Failure(404, "Unknown symbol " + r.q("symbol"));
            return quote;
        });
    }
}
