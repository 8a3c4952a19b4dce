package org.pelnenex.standin;

import com.google.gson.JsonArray;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of UserInterface (and UserInterfaceV2): graph/es_following, notifications/unread, watchlists/static_watchlist. */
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
    }
}
