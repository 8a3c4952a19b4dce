package org.pelnenex.standin;

import com.google.gson.JsonObject;

import static org.pelnenex.standin.ApiStandIn.API;

/** Stands in for the server side of UserInterface's follow lists: graph/{followers,following}/{userName} (FollowResponse). */
final class FollowGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // the path names the user by username (or id); since / max / limit page the list, newest follow first
        api.on("GET", API + "graph/(followers|following)/([^/]+)\\.json", r -> {
            String name = r.group(2);
            JsonObject user = name.matches("\\d+") ? store.users.get(Integer.parseInt(name)) : store.findUser("username", name);
            if (user == null) throw new ApiStandIn.Failure(404, "User not found.");
            int id = user.get("id").getAsInt();
            boolean followers = r.group(1).equals("followers");
            return Store.page(followers ? store.edges("follow", null, id) : store.edges("follow", id, null), r.query,
                    "users", e -> store.publicUser(store.users.get(e.get(followers ? "from" : "to").getAsInt())));
        });
    }
}
