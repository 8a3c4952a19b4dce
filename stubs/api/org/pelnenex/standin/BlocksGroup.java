package org.pelnenex.standin;

import com.google.gson.JsonObject;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of UserInterface's block and mute calls: {blocks,mutes}/{create,destroy}/{id}. */
final class BlocksGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        for (String[] kind : new String[][]{{"blocks", "block"}, {"mutes", "mute"}}) {
            api.on("POST", API + kind[0] + "/(create|destroy)/(\\d+)\\.json", r -> {
                int from = r.user().get("id").getAsInt(), to = Integer.parseInt(r.group(2));
                JsonObject target = store.users.get(to);
                if (target == null) throw new ApiStandIn.Failure(404, "User not found.");
                if (r.group(1).equals("create")) store.addEdge(kind[1], from, to);
                else store.removeEdge(kind[1], from, to);
                return ok("user", store.publicUser(target));
            });
        }
    }
}
