package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/**
 * Stands in for the server side of UserInterface (and UserInterfaceV2): graph/es_following, notifications/unread,
 * watchlists/static_watchlist; a user's profile stream and liked messages; follow, block, mute (create/destroy),
 * reports, subscriptions to a user's posts, the post a user pins on their profile.
 */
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
        // the profile with the user's posts, newest first; filter=top keeps the posts others liked
        api.on("GET", API + "streams/user/([^/]+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject user = store.findUser("username", r.group(1));
            if (user == null) throw new ApiStandIn.Failure(404, "User not found");
            int id = user.get("id").getAsInt();
            if (!store.edges("block", id, viewer).isEmpty()) throw new ApiStandIn.Failure(403, "Blocked");
            List<JsonObject> posts = store.posts.stream().filter(p -> p.get("user_id").getAsInt() == id
                    && (!"top".equals(r.q("filter")) || !p.getAsJsonArray("liked_by").isEmpty())).toList();
            JsonObject o = Store.page(posts, r.query, "messages", p -> store.message(p, viewer));
            o.add("user", store.userFor(user, viewer));
            JsonObject pinned = user.has("pinned_message_id") ? store.post(user.get("pinned_message_id").getAsLong()) : null;
            if (pinned != null) o.add("pinned_message", store.message(pinned, viewer));
            return o;
        });
        api.on("GET", API + "streams/user/liked/(\\d+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            int id = Integer.parseInt(r.group(1));
            List<JsonObject> liked = store.posts.stream().filter(p -> p.getAsJsonArray("liked_by").contains(
                    new com.google.gson.JsonPrimitive(id))).toList();
            return Store.page(liked, r.query, "messages", p -> store.message(p, viewer));
        });
        // friendships (follow), blocks, mutes: create or destroy the viewer's edge to the user; a block ends follows both ways
        for (String[] kind : new String[][]{{"friendships", "follow"}, {"blocks", "block"}, {"mutes", "mute"}}) {
            api.on("POST", API + kind[0] + "/(create|destroy)/(\\d+)\\.json", r -> {
                int viewer = r.user().get("id").getAsInt();
                int id = Integer.parseInt(r.group(2));
                JsonObject user = store.users.get(id);
                if (user == null) throw new ApiStandIn.Failure(404, "User not found");
                if (r.group(1).equals("destroy")) {
                    store.removeEdge(kind[1], viewer, id);
                } else {
                    store.addEdge(kind[1], viewer, id);
                    if (kind[1].equals("block")) {
                        store.removeEdge("follow", viewer, id);
                        store.removeEdge("follow", id, viewer);
                    }
                }
                return ok("user", store.userFor(user, viewer));
            });
        }
        // body ReportUserRequest {"user": id, "source"}
        api.on("POST", API + "moderation/report\\.json", r -> {
            JsonObject b = r.json();
            JsonObject user = store.users.get(Integer.parseInt(b.get("user").getAsString()));
            if (user == null) throw new ApiStandIn.Failure(404, "User not found");
            JsonObject report = new JsonObject();
            report.addProperty("id", store.nextId());
            report.add("from", r.user().get("id"));
            report.add("user", user.get("id"));
            report.add("source", b.get("source"));
            store.reports.add(report);
            return ok("flagged_user", store.publicUser(user));
        });
        // body UserSubscribeRequest {"user_subscriber_id"}: notifications of the user's posts
        api.on("POST", API + "subscribers/subscribe\\.json", r -> {
            int id = r.json().get("user_subscriber_id").getAsInt();
            if (!store.users.containsKey(id)) throw new ApiStandIn.Failure(404, "User not found");
            store.addEdge("subscribe", r.user().get("id").getAsInt(), id);
            return ok();
        });
        api.on("DELETE", API + "subscribers/unsubscribe\\.json", r -> {
            store.removeEdge("subscribe", r.user().get("id").getAsInt(), r.json().get("user_subscriber_id").getAsInt());
            return ok();
        });
        // form id: the user pins one of their own posts atop their profile (replacing any pinned one); unpin clears it
        api.on("POST", API + "messages/pin\\.json", r -> {
            JsonObject user = r.user();
            JsonObject post = store.post(Long.parseLong(MessageGroup.form(r).get("id")));
            if (post == null) throw new ApiStandIn.Failure(404, "Message not found");
            if (!post.get("user_id").equals(user.get("id"))) throw new ApiStandIn.Failure(403, "Not your message");
            user.add("pinned_message_id", post.get("id"));
            return ok();
        });
        api.on("POST", API + "messages/unpin\\.json", r -> {
            r.user().remove("pinned_message_id");
            return ok();
        });
    }
}
