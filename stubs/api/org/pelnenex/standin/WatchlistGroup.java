package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of the watchlist calls of UserInterfaceV2: watchlists/static/symbols/{create,destroy}, watchlists/move. */
final class WatchlistGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // symbols=A,B: adds the known ones not yet on the list (at its end); answers the added symbols
        api.on("POST", API + "watchlists/static/symbols/create\\.json", r -> {
            JsonArray list = symbols(store, r);
            JsonArray added = new JsonArray();
            for (String s : r.q("symbols").split(",")) {
                JsonElement ticker = new JsonPrimitive(s.trim());
                if (store.symbols.containsKey(s.trim()) && !list.contains(ticker)) {
                    list.add(ticker);
                    added.add(store.symbols.get(s.trim()));
                }
            }
            if (added.isEmpty()) throw new ApiStandIn.Failure(422, "Nothing to add: " + r.q("symbols"));
            return ok("symbols", added);
        });
        // symbols=A,B: takes them off the list; answers the removed symbols
        api.on("POST", API + "watchlists/static/symbols/destroy\\.json", r -> {
            JsonArray list = symbols(store, r);
            JsonArray removed = new JsonArray();
            for (String s : r.q("symbols").split(",")) {
                if (list.remove(new JsonPrimitive(s.trim()))) removed.add(store.symbols.get(s.trim()));
            }
            if (removed.isEmpty()) throw new ApiStandIn.Failure(404, "Not on the watchlist: " + r.q("symbols"));
            return ok("symbols", removed);
        });
        // body {"from_index", "to_index"}: moves one symbol; answers the list, its symbols also as "stocks"
        api.on("POST", API + "watchlists/move\\.json", r -> {
            JsonArray list = symbols(store, r);
            int from = r.json().get("from_index").getAsInt(), to = r.json().get("to_index").getAsInt();
            if (from < 0 || to < 0 || from >= list.size() || to >= list.size()) throw new ApiStandIn.Failure(422, "Index out of range");
            JsonElement moved = list.remove(from);
            JsonArray reordered = new JsonArray();
            for (int i = 0, j = 0; i <= list.size(); i++) reordered.add(i == to ? moved : list.get(j++));
            while (!list.isEmpty()) list.remove(0);
            list.addAll(reordered);
            JsonObject watchlist = store.watchlist(r.user().get("id").getAsInt());
            watchlist.add("stocks", watchlist.get("symbols"));
            return ok("watchlist", watchlist);
        });
    }

    /** The signed-in user's stored list of tickers (the store's own array, so changes stay). */
    private static JsonArray symbols(Store store, ApiStandIn.Req r) {
        int id = r.user().get("id").getAsInt();
        store.watchlist(id);
        return store.watchlists.get(id).getAsJsonArray("symbols");
    }
}
