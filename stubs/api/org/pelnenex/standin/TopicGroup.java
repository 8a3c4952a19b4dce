package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static org.pelnenex.standin.ApiStandIn.API;

/**
 * Stands in for the server side of TopicService: streams/topic/{topic}, the messages that carry #topic; and of
 * SymbolFeedService's trending_topics/topic/{topicId}: the messages a symbol's trending topic (its seed
 * "symbol_details" trending_topics) links by "message_ids".
 */
final class TopicGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // a page (max) of the messages the viewer may see whose body has the hashtag (any case), newest first
        api.on("GET", API + "streams/topic/([^/]+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            Pattern tag = Pattern.compile("#" + Pattern.quote(r.group(1)) + "(?!\\w)", Pattern.CASE_INSENSITIVE);
            return Store.page(store.visibleMessages(viewer, m -> tag.matcher(Store.str(m, "body")).find()), r.query, "messages",
                    m -> store.messageView(m, viewer));
        });
        // a page (page_num from 0, limit 30) of the topic's messages, newest first
        api.on("GET", API + "trending_topics/topic/([^/]+)", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonArray ids = null;
            for (Map.Entry<String, JsonElement> details : store.symbolDetails.entrySet()) {
                JsonObject topics = details.getValue().getAsJsonObject().getAsJsonObject("trending_topics");
                for (JsonElement t : topics == null ? new JsonArray() : topics.getAsJsonArray("topics")) {
                    if (r.group(1).equals(Store.str(t.getAsJsonObject(), "topic_id"))) ids = t.getAsJsonObject().getAsJsonArray("message_ids");
                }
            }
            if (ids == null) throw new ApiStandIn.Failure(404, "Unknown topic " + r.group(1));
            JsonArray linked = ids;
            List<JsonObject> messages = new ArrayList<>();
            for (JsonElement m : store.symbolMessages) if (linked.contains(m.getAsJsonObject().get("id"))) messages.add(SymbolsGroup.tokenized(m.getAsJsonObject(), viewer));
            store.visibleMessages(viewer, m -> linked.contains(m.get("id"))).forEach(m -> messages.add(store.messageView(m, viewer)));
            messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("id").getAsLong()).reversed());
            int from = Integer.parseInt(r.query.getOrDefault("page_num", "0")) * 30;
            JsonArray out = new JsonArray();
            messages.subList(Math.min(from, messages.size()), Math.min(from + 30, messages.size())).forEach(out::add);
            JsonObject cursor = new JsonObject();
            cursor.addProperty("more", messages.size() > from + 30);
            return ApiStandIn.ok("messages", out, "cursor", cursor);
        });
    }
}
