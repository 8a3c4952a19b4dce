/*
 * Serves direct-message routes from the in-memory Store, where a conversation is a JSON object
 * with a two-user "users" array and a "messages" array whose entries hold the sender's user_id and
 * a "read_by" list of viewer ids. Lookups go through find, or through between for a pair of users,
 * and both search only the conversations the store gives for the viewer. Create appends to
 * between's conversation, making it first if there is none, and lists the sender in read_by.
 * Responses are built fresh by conversation and message, so stored fields such as read_by never
 * reach the app.
 */
package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.List;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of DirectMessageService and MessageInterface's direct_messages calls. */
final class DirectMessageGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // the viewer's conversations, the one with the latest message first; max/since: last message ids
        api.on("GET", API + "direct_messages/conversations\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            long max = r.q("max") != null ? Long.parseLong(r.q("max")) : Long.MAX_VALUE;
            long since = r.q("since") != null ? Long.parseLong(r.q("since")) : Long.MIN_VALUE;
            JsonArray out = new JsonArray();
            java.util.List<JsonObject> page = store.directConversations(viewer).stream().filter(c -> c.getAsJsonArray("messages").size() > 0)
                    .filter(c -> last(c).get("id").getAsLong() < max && last(c).get("id").getAsLong() > since)
                    .sorted(java.util.Comparator.comparingLong((JsonObject c) -> last(c).get("id").getAsLong()).reversed())
                    .toList();
            page.forEach(c -> out.add(conversation(store, c, viewer)));
            JsonObject cursor = new JsonObject();
            // The whole filtered list goes out as one page, so "more" is always false here.
            cursor.addProperty("more", false);
            // max: the oldest listed conversation's last message id, the bound of the next (older) page
            cursor.addProperty("max", page.isEmpty() ? r.q("max") : last(page.get(page.size() - 1)).get("id").getAsString());
            return ok("conversations", out, "cursor", cursor);
        });
        // one conversation's messages, the newest first (max pages back); the viewer has read what they open
        api.on("GET", API + "direct_messages/conversation/(\\d+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject c = find(store, viewer, Integer.parseInt(r.group(1)));
            markRead(c, viewer);
            return messages(store, c, viewer, r);
        });
        // the conversation with that user; with none yet, no conversation and no messages (the app then starts a new one)
        api.on("GET", API + "direct_messages/find_conversation/(\\d+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject c = between(store, viewer, Integer.parseInt(r.group(1)), false);
            if (c == null) return ok("direct_messages", new JsonArray());
            return messages(store, c, viewer, r);
        });
        // body {"recipient_user": id or username, "body"}
        api.on("POST", API + "direct_messages/create\\.json", r -> {
            JsonObject sender = r.user();
            int viewer = sender.get("id").getAsInt();
            JsonObject b = r.json();
            String to = Store.str(b, "recipient_user");
            JsonObject recipient = to == null ? null : to.matches("\\d+") ? store.users.get(Integer.parseInt(to)) : store.findUser("username", to);
            if (recipient == null) throw new ApiStandIn.Failure(404, "Recipient not found");
            String body = Store.str(b, "body");
            if (body == null || body.isBlank()) throw new ApiStandIn.Failure(422, "Body can't be blank");
            if (!store.edges("block", recipient.get("id").getAsInt(), viewer).isEmpty()) throw new ApiStandIn.Failure(403, "You can't message this user");
            JsonObject c = between(store, viewer, recipient.get("id").getAsInt(), true);
            JsonObject m = new JsonObject();
            m.addProperty("id", store.nextId());
            m.addProperty("user_id", viewer);
            m.addProperty("body", body);
            m.addProperty("created_at", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()); // whole seconds, as MessageUtils.formatDateTime reads them
            JsonArray readBy = new JsonArray();
            readBy.add(viewer);
            m.add("read_by", readBy);
            c.getAsJsonArray("messages").add(m);
            return ok("direct_message", message(store, c, m));
        });
        // q: the users the viewer can message (not the viewer, none blocking either way) whose username or name holds q, as
        // SearchResponse's results typed "user"; picking one opens (or starts) the conversation with them
        api.on("GET", API + "direct_messages/search\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(java.util.Locale.ROOT);
            JsonArray results = new JsonArray();
            for (JsonObject u : store.users.values()) {
                int id = u.get("id").getAsInt();
                if (q.isEmpty() || id == viewer || !store.edges("block", id, viewer).isEmpty() || !store.edges("block", viewer, id).isEmpty()) continue;
                if (!String.valueOf(Store.str(u, "username")).toLowerCase(java.util.Locale.ROOT).contains(q)
                        && !String.valueOf(Store.str(u, "name")).toLowerCase(java.util.Locale.ROOT).contains(q)) continue;
                JsonObject item = store.publicUser(u);
                item.addProperty("type", "user");
                results.add(item);
            }
            return ok("results", results);
        });
        api.on("POST", API + "direct_messages/conversation/(\\d+)/mark_conversation_read\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            markRead(find(store, viewer, Integer.parseInt(r.group(1))), viewer);
            return ok();
        });
        api.on("POST", API + "direct_messages/destroy_conversation/(\\d+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject c = find(store, viewer, Integer.parseInt(r.group(1)));
            store.directConversations.remove(c);
            return ok("conversation", conversation(store, c, viewer));
        });
    }

    private static JsonObject find(Store store, int viewer, int id) {
        return store.directConversations(viewer).stream().filter(c -> c.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new ApiStandIn.Failure(404, "Conversation not found"));
    }

    private static void markRead(JsonObject c, int viewer) {
        for (JsonElement m : c.getAsJsonArray("messages")) {
            JsonArray readBy = m.getAsJsonObject().getAsJsonArray("read_by");
            if (!readBy.contains(new JsonPrimitive(viewer))) readBy.add(viewer);
        }
    }

    /** The conversation of the two users; a new one when create is set and there is none. */
    private static JsonObject between(Store store, int a, int b, boolean create) {
        for (JsonObject c : store.directConversations(a)) {
            if (c.getAsJsonArray("users").contains(new JsonPrimitive(b))) return c;
        }
        if (!create) return null;
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId());
        JsonArray users = new JsonArray();
        users.add(a);
        users.add(b);
        c.add("users", users);
        c.add("messages", new JsonArray());
        store.directConversations.add(c);
        return c;
    }

    private static JsonObject last(JsonObject c) {
        JsonArray messages = c.getAsJsonArray("messages");
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    /** DirectConversation: the other user as subject_user, the last message, unread for the viewer. */
    private static JsonObject conversation(Store store, JsonObject c, int viewer) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        for (JsonElement u : c.getAsJsonArray("users")) {
            if (u.getAsInt() != viewer) o.add("subject_user", store.publicUser(store.users.get(u.getAsInt())));
        }
        if (c.getAsJsonArray("messages").size() > 0) {
            JsonObject last = last(c);
            o.add("last_direct_message", message(store, c, last));
            o.add("updated_at", last.get("created_at"));
            o.add("last_direct_message_at", last.get("created_at"));
        }
        boolean unread = false;
        for (JsonElement m : c.getAsJsonArray("messages")) {
            unread |= !m.getAsJsonObject().getAsJsonArray("read_by").contains(new JsonPrimitive(viewer));
        }
        o.addProperty("unread", unread);
        return o;
    }

    /** A DirectMessageV2: sender as user, the other member as recipient_user. */
    private static JsonObject message(Store store, JsonObject c, JsonObject m) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "body", "created_at"}) o.add(key, m.get(key));
        int sender = m.get("user_id").getAsInt();
        o.add("user", store.publicUser(store.users.get(sender)));
        for (JsonElement u : c.getAsJsonArray("users")) {
            if (u.getAsInt() != sender) o.add("recipient_user", store.publicUser(store.users.get(u.getAsInt())));
        }
        return o;
    }

    private static JsonObject messages(Store store, JsonObject c, int viewer, ApiStandIn.Req r) {
        List<JsonObject> all = c.getAsJsonArray("messages").asList().stream().map(JsonElement::getAsJsonObject).toList();
        JsonObject page = Store.page(all, r.query, "direct_messages", m -> message(store, c, m));
        page.add("conversation", conversation(store, c, viewer));
        return page;
    }
}
