package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of MessageInterface's message calls: post, like, unlike, delete, featured messages. */
final class MessageGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // multipart form: body, in_reply_to_message_id, sentiment, giphy_id, reshare_message_id ...
        api.on("POST", API + "messages/create\\.json", r -> {
            JsonObject user = r.user();
            Map<String, String> form = form(r);
            String body = form.getOrDefault("body", "");
            String replyTo = form.get("in_reply_to_message_id");
            if (body.isBlank() && !form.containsKey("giphy_id")) throw new ApiStandIn.Failure(422, "Body can't be blank");
            if (replyTo != null && store.message(Long.parseLong(replyTo)) == null) throw new ApiStandIn.Failure(404, "Message not found");
            JsonObject m = store.addMessage(user.get("id").getAsInt(), body, replyTo == null ? null : Long.valueOf(replyTo),
                    form.get("sentiment"));
            if (form.containsKey("giphy_id")) m.addProperty("giphy_id", form.get("giphy_id"));
            if (form.containsKey("media_ids[]")) m.addProperty("media_ids", form.get("media_ids[]")); // uploaded media (api/3/media), by id
            if (form.containsKey("reshare_message_id")) m.addProperty("reshare_message_id", Long.valueOf(form.get("reshare_message_id")));
            if (form.containsKey("price_prediction[symbol]")) { // Area D: a price prediction (Structurable), priced from the quote now
                JsonObject p = new JsonObject(), quote = store.quote(form.get("price_prediction[symbol]"));
                p.addProperty("type", "StockPricePrediction");
                p.addProperty("symbol", form.get("price_prediction[symbol]"));
                p.addProperty("target_price", Double.valueOf(form.get("price_prediction[price]")));
                p.addProperty("target_date", form.get("price_prediction[date]"));
                if (quote != null) p.add("initial_price", quote.get("last"));
                p.addProperty("status", "pending");
                m.add("price_prediction", p);
            }
            // pushed (SYMBOL_STREAM) to the live sockets that follow one of its symbols, as each socket's user sees it
            for (LiveSocket s : api.sockets) if (m.getAsJsonArray("symbols").asList().stream().anyMatch(t -> s.symbols.contains(t.getAsString())))
                s.send("SYMBOL_STREAM", store.messageView(m, s.userId == null ? 0 : s.userId));
            return ok("message", store.messageView(m, user.get("id").getAsInt()));
        });
        api.on("POST", API + "messages/(like|unlike)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject m = store.message(Long.parseLong(r.q("id")));
            if (m == null) throw new ApiStandIn.Failure(404, "Message not found");
            JsonArray likes = m.getAsJsonArray("likes");
            JsonPrimitive me = new JsonPrimitive(viewer);
            if (r.group(1).equals("like") && !likes.contains(me)) likes.add(me);
            if (r.group(1).equals("unlike")) likes.remove(me);
            return ok("message", store.messageView(m, viewer));
        });
        api.on("DELETE", API + "messages/delete_message\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject m = store.message(Long.parseLong(r.q("message_id")));
            if (m == null) throw new ApiStandIn.Failure(404, "Message not found");
            if (m.get("user_id").getAsInt() != viewer) throw new ApiStandIn.Failure(403, "Not your message");
            store.messages.remove(m);
            return ok("message", store.messageView(m, viewer));
        });
        // Explore's top posts: the ten most liked first messages about the regions' symbols (regions=US,IN), ranked from 1
        api.on("GET", API + "featured_messages(?:\\.json)?", r -> {
            int viewer = r.user().get("id").getAsInt();
            java.util.List<String> regions = java.util.Arrays.asList(String.valueOf(r.q("regions")).split(","));
            java.util.List<JsonObject> top = store.visibleMessages(viewer, m -> !m.has("in_reply_to") && m.getAsJsonArray("symbols").asList().stream()
                            .anyMatch(t -> regions.contains(Store.str(store.symbols.get(t.getAsString()), "region"))))
                    .stream().sorted(java.util.Comparator.comparingInt((JsonObject m) -> m.getAsJsonArray("likes").size()).reversed()).limit(10).toList();
            JsonArray featured = new JsonArray();
            for (JsonObject m : top) {
                JsonObject f = new JsonObject();
                f.add("message", store.messageView(m, viewer));
                f.add("highlighted_symbol", m.getAsJsonArray("symbols").get(0));
                f.addProperty("position", featured.size() + 1);
                featured.add(f);
            }
            return ok("featured_messages", featured);
        });
    }

    /** The fields of a multipart/form-data or url-encoded body, by name (file parts by their file name). */
    static Map<String, String> form(ApiStandIn.Req r) {
        String type = r.headers.getOrDefault("content-type", "");
        if (!type.contains("boundary=")) return ApiStandIn.query(r.body);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, String> form = new HashMap<>();
        for (String part : r.body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            form.put(name.group(1), file.find() ? file.group(1) : value);
        }
        return form;
    }
}
