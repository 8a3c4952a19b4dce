package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/**
 * Stands in for the server side of StreamServiceInterfaceV2, StreamsInterfaceV2ApiService and ThreadingStreamServiceInterface
 * (community streams, a message with its conversation, a message's threaded conversation, trending messages).
 */
final class StreamsGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // streams/{type}: friends = the viewer's and the followed users' messages; the others all messages
        api.on("GET", API + "streams/(?!watchlist/|group/|v2/|symbol/|user/)([^/]+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            Predicate<JsonObject> filter = m -> true;
            if (r.group(1).equals("friends")) {
                Set<Integer> authors = store.edges("follow", viewer, null).stream().map(e -> e.get("to").getAsInt())
                        .collect(Collectors.toSet());
                authors.add(viewer);
                filter = m -> authors.contains(m.get("user_id").getAsInt());
            }
            return stream(store, viewer, filter, r);
        });
        // a watchlist's stream: messages about its symbols
        api.on("GET", API + "streams/watchlist/(\\d+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject list = store.watchlists.values().stream()
                    .filter(w -> w.get("id").getAsString().equals(r.group(1))).findFirst()
                    .orElseThrow(() -> new ApiStandIn.Failure(404, "Watchlist not found"));
            JsonArray tickers = list.getAsJsonArray("symbols");
            return stream(store, viewer, m -> {
                for (JsonElement t : m.getAsJsonArray("symbols")) if (tickers.contains(t)) return true;
                return false;
            }, r);
        });
        // trending messages: the most liked first, pages (page_num from 0) of limit; the watchlist type
        // only about the viewer's watchlist symbols, a region only about that region's symbols (ALL: any)
        api.on("GET", API + "trending_messages/(?!symbol/)(region/)?([^/]+?)(?:\\.json)?", r -> {
            int viewer = r.user().get("id").getAsInt();
            int limit = r.q("limit") != null ? Integer.parseInt(r.q("limit")) : 10;
            int page = r.q("page_num") != null ? Integer.parseInt(r.q("page_num")) : 0;
            String type = r.group(2);
            JsonArray watched = store.watchlist(viewer).getAsJsonArray("symbols");
            Predicate<JsonElement> about = r.group(1) != null
                    ? t -> type.equalsIgnoreCase("ALL") || type.equalsIgnoreCase(Store.str(store.symbols.get(t.getAsString()), "region"))
                    : type.equals("watchlist") ? t -> watched.contains(store.symbols.get(t.getAsString())) : t -> true;
            List<JsonObject> all = store.visibleMessages(viewer, m -> !m.has("in_reply_to")
                            && (m.getAsJsonArray("symbols").isEmpty() && !type.equals("watchlist") || m.getAsJsonArray("symbols").asList().stream().anyMatch(about)))
                    .stream().sorted(Comparator.comparingInt((JsonObject m) -> m.getAsJsonArray("likes").size()).reversed()).toList();
            JsonArray out = new JsonArray();
            all.stream().skip((long) page * limit).limit(limit).forEach(m -> out.add(store.messageView(m, viewer)));
            JsonObject cursor = new JsonObject();
            cursor.addProperty("more", all.size() > (page + 1) * limit);
            return ok("messages", out, "cursor", cursor);
        });
        // a message; with conversation=1 its conversation's messages (the first one, then the replies) come with it
        api.on("GET", API + "messages/show/(\\d+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject m = store.anyMessage(Long.parseLong(r.group(1)));
            if (m == null) throw new ApiStandIn.Failure(404, "Message not found");
            JsonObject view = store.anyMessageView(m, viewer);
            if ("1".equals(r.q("conversation"))) {
                JsonObject root = store.rootMessage(m);
                JsonArray conversation = new JsonArray();
                conversation.add(store.anyMessageView(root, viewer));
                store.visibleMessages(viewer, x -> store.replies(root.get("id").getAsLong()).contains(x))
                        .forEach(x -> conversation.add(store.messageView(x, viewer)));
                if (!view.has("conversation")) view.add("conversation", new JsonObject()); // a seed symbol message comes without one
                view.getAsJsonObject("conversation").add("messages", conversation);
            }
            return ok("message", view);
        });
        // a message's threaded conversation: the messages it replies to (one conversation thread), the message itself (the
        // anchor), then a page of 20 of its direct replies (sort_by oldest, latest or popular; after starting_after), each a
        // conversation thread with the replies under it in posting order; messages keyed by id
        api.on("GET", API + "threads/v1/(\\d+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject m = store.anyMessage(Long.parseLong(r.group(1)));
            if (m == null) throw new ApiStandIn.Failure(404, "Message not found");
            List<JsonObject> visible = store.visibleMessages(viewer, x -> true);
            JsonArray threads = new JsonArray();
            JsonObject messages = new JsonObject();
            if (r.q("starting_after") == null) {
                List<JsonObject> above = new ArrayList<>();
                for (JsonObject p = parent(store, m); p != null && store.sees(viewer, store.anyAuthor(p)); p = parent(store, p)) above.add(0, p);
                if (!above.isEmpty()) threads.add(thread(store, viewer, "conversation-thread", above, false, messages));
                threads.add(thread(store, viewer, "message", List.of(m), true, messages));
            }
            Comparator<JsonObject> order = switch (String.valueOf(r.q("sort_by"))) {
                case "latest" -> Comparator.comparingLong((JsonObject x) -> x.get("id").getAsLong()).reversed();
                case "popular" -> Comparator.comparingInt((JsonObject x) -> x.getAsJsonArray("likes").size()).reversed();
                default -> Comparator.comparingLong((JsonObject x) -> x.get("id").getAsLong());
            };
            List<JsonObject> direct = visible.stream().filter(x -> parent(store, x) == m).sorted(order).toList();
            int from = r.q("starting_after") == null ? 0 : direct.indexOf(store.message(Long.parseLong(r.q("starting_after")))) + 1;
            List<JsonObject> page = direct.subList(from, Math.min(from + 20, direct.size()));
            for (JsonObject reply : page) {
                List<JsonObject> chain = new ArrayList<>(List.of(reply));
                for (JsonObject x : visible) if (chain.contains(parent(store, x)) && !chain.contains(x)) chain.add(x);
                threads.add(thread(store, viewer, "conversation-thread", chain, false, messages));
            }
            JsonObject cursor = new JsonObject();
            if (!page.isEmpty()) {
                cursor.add("first_message_id", page.get(0).get("id"));
                cursor.add("last_message_id", page.get(page.size() - 1).get("id"));
            }
            cursor.addProperty("has_more_top", false);
            cursor.addProperty("has_more_bottom", from + page.size() < direct.size());
            return ok("cursor", cursor, "threads", threads, "messages", messages);
        });
    }

    private static JsonObject parent(Store store, JsonObject m) {
        return m.has("in_reply_to") ? store.anyMessage(m.get("in_reply_to").getAsLong()) : null;
    }

    /** One entry of threads: a single message, or a conversation thread of several; their views go into messages. */
    private static JsonObject thread(Store store, int viewer, String type, List<JsonObject> items, boolean anchor, JsonObject messages) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("anchor", anchor);
        JsonArray entries = new JsonArray();
        for (JsonObject x : items) {
            messages.add(x.get("id").getAsString(), store.anyMessageView(x, viewer));
            JsonObject e = new JsonObject();
            e.addProperty("type", "message");
            e.add("message_id", x.get("id"));
            entries.add(e);
        }
        if (type.equals("message")) t.add("message_id", items.get(0).get("id"));
        else t.add("entries", entries);
        return t;
    }

    /** A page (since, max, limit) of the messages the viewer may see that pass the filter. */
    private static JsonObject stream(Store store, int viewer, Predicate<JsonObject> filter, ApiStandIn.Req r) {
        return Store.page(store.visibleMessages(viewer, filter), r.query, "messages", m -> store.messageView(m, viewer));
    }
}
