package org.pelnenex.standin;

import com.google.gson.JsonArray;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of UserInterface (and UserInterfaceV2): graph/es_following, notifications/unread, watchlists/static_watchlist, watchlists/static/symbols/{create,destroy}. */
final class UserGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // the ids (as strings) of everyone the user follows
        api.on("GET", API + "graph/es_following/(\\d+)\\.json", r -> {
            JsonArray ids = new JsonArray();
            store.edges("follow", Integer.parseInt(r.group(1)), null).forEach(e -> ids.add(e.get("to").getAsString()));
            return ok("results", ids);
        });
        api.on("GET", API + "notifications/unread\\.json", r -> ok("unread", store.notifications(
                r.user().get("id").getAsInt(), r.q("type")).stream().filter(n -> !n.get("read").getAsBoolean()).count()));
        api.on("GET", API + "watchlists/static_watchlist\\.json",
                r -> ok("watchlist", store.watchlist(r.user().get("id").getAsInt())));
        // Area B: watch / unwatch from the symbol page; symbols=A,B in the query, the changed symbols back
        api.on("POST", API + "watchlists/static/symbols/(create|destroy)\\.json", r -> {
            int id = r.user().get("id").getAsInt();
            store.watchlist(id);  // made when the user has none
            JsonArray list = store.watchlists.get(id).getAsJsonArray("symbols");
            JsonArray changed = new JsonArray();
            for (String s : (r.q("symbols") == null ? "" : r.q("symbols")).split(",")) {
                if (!store.symbols.containsKey(s.trim())) throw new ApiStandIn.Failure(404, "Unknown symbol " + s);
                com.google.gson.JsonPrimitive ticker = new com.google.gson.JsonPrimitive(s.trim());
                if (r.group(1).equals("create") && !list.contains(ticker)) list.add(ticker);
                if (r.group(1).equals("destroy")) list.remove(ticker);
                changed.add(store.symbols.get(s.trim()));
            }
            return ok("symbols", changed);
        });
    }
}
