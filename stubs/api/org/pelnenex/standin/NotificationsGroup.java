package org.pelnenex.standin;

import com.google.gson.JsonObject;

import java.util.Map;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.Store.str;

/** Stands in for the server side of NotificationInterface: notifications (the inbox, paged by max). */
final class NotificationsGroup {
    /** The store's kinds as the app's NotificationType names them, and the alert's verb. */
    private static final Map<String, String[]> KINDS = Map.of("follow", new String[]{"follower", "followed you"},
            "like", new String[]{"like", "liked your post"}, "mention", new String[]{"mention", "mentioned you"},
            "reshare", new String[]{"reshare", "reshared your post"});

    static void register(ApiStandIn api) {
        Store store = api.store;
        // NotificationsResponse {"notifications": [NotificationDTOV2], "cursor"}; type filters, max pages
        api.on("GET", API + "notifications\\.json", r -> Store.page(
                store.notifications(r.user().get("id").getAsInt(), r.q("type")), r.query, "notifications", n -> view(store, n)));
    }

    /** A notification as the inbox reads it (NotificationDTOV2); the live socket's copy is made from it. A like, mention or
     *  reshare routes to its message ("message_id") and brings it tokenized, a follow routes to the follower. */
    static JsonObject view(Store store, JsonObject n) {
        JsonObject from = store.users.get(n.get("from_user_id").getAsInt());
        String[] kind = KINDS.getOrDefault(str(n, "type"), new String[]{str(n, "type"), str(n, "type")});
        JsonObject o = new JsonObject();
        o.add("id", n.get("id"));
        o.addProperty("alert", str(from, "username") + " " + kind[1]);
        o.addProperty("notification_type", kind[0]);
        o.add("ref_user", store.publicUser(from));
        o.add("created_at", n.get("created_at"));
        JsonObject m = n.has("message_id") ? store.message(n.get("message_id").getAsLong()) : null;
        if (m != null) {
            o.addProperty("route", "/message/" + m.get("id").getAsLong());
            JsonObject message = new JsonObject();
            for (String key : new String[]{"id", "body"}) message.add(key, m.get(key));
            message.add("tokenized_body", store.tokenize(str(m, "body")));
            o.add("message", message);
        } else if ("follow".equals(str(n, "type"))) o.addProperty("route", "/user/" + str(from, "username"));
        return o;
    }
}
