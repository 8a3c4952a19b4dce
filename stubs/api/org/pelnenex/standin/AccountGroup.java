package org.pelnenex.standin;

import com.google.gson.JsonArray;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of AccountInterface (and AccountInterfaceV2ApiService): account/..., graph/muting, graph/blocking. */
final class AccountGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        api.on("GET", API + "account/verify\\.json", r -> ok("user", store.ownUser(r.user())));
        api.on("GET", API + "account/get_all_social_connections\\.json", r -> ok("connections",
                store.socialConnections.getOrDefault(r.user().get("id").getAsInt(), new JsonArray())));
        // since / max / limit page the list, newest first
        for (String[] list : new String[][]{{"muting", "mute"}, {"blocking", "block"}}) {
            api.on("GET", API + "graph/" + list[0] + "\\.json", r -> Store.page(
                    store.edges(list[1], r.user().get("id").getAsInt(), null), r.query, "users",
                    e -> store.publicUser(store.users.get(e.get("to").getAsInt()))));
        }
    }
}
