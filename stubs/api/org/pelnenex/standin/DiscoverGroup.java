package org.pelnenex.standin;

import com.google.gson.JsonObject;

import java.util.List;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/**
 * Stands in for the server side of UserInterfaceV2's who-to-follow calls (discover/who_to_follow) and the follow
 * calls that list makes (friendships/create|destroy; UserGroup's routes, where present, answer first).
 */
final class DiscoverGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // suggestions: everyone the viewer neither is, follows, blocks nor mutes; paged by max (id), newest first
        api.on("GET", API + "discover/who_to_follow(?:\\.json)?", r -> {
            int viewer = r.user().get("id").getAsInt();
            List<JsonObject> suggested = store.users.values().stream().filter(u -> {
                int id = u.get("id").getAsInt();
                return id != viewer && store.edges("follow", viewer, id).isEmpty()
                        && store.edges("block", viewer, id).isEmpty() && store.edges("mute", viewer, id).isEmpty();
            }).toList();
            return Store.page(suggested, r.query, "users", store::publicUser);
        });
        api.on("POST", API + "friendships/(create|destroy)/(\\d+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject user = store.users.get(Integer.parseInt(r.group(2)));
            if (user == null) throw new ApiStandIn.Failure(404, "User not found");
            if (r.group(1).equals("create")) store.addEdge("follow", viewer, user.get("id").getAsInt());
            else store.removeEdge("follow", viewer, user.get("id").getAsInt());
            return ok("user", store.publicUser(user));
        });
    }
}
