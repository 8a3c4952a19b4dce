package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.pelnenex.standin.Store.str;

/**
 * Area B. Stands in for the server side of SymbolNewsService and NewsApiService (news hosts): articles?symbols=..&limit=..,
 * the seed's "symbol_news" that name the symbol, newest first, as a bare array.
 */
final class SymbolNewsGroup {
    private static final String NEWS = "(?:api-gw\\.example|api\\.newsportal\\.example)/news/";

    static void register(ApiStandIn api) {
        Store store = api.store;
        api.on("GET", NEWS + "articles", r -> {
            String symbol = r.q("symbols");
            int limit = r.q("limit") == null ? 20 : Integer.parseInt(r.q("limit"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement a : store.symbolNews) {
                if (a.getAsJsonObject().getAsJsonArray("symbols").contains(new JsonPrimitive(symbol))) found.add(a.getAsJsonObject());
            }
            found.sort(Comparator.comparing((JsonObject a) -> str(a, "published_at")).reversed());
            JsonArray out = new JsonArray();
            found.stream().limit(limit).forEach(out::add);
            return out;
        });
    }
}
