package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Arrays;

import static org.pelnenex.standin.ApiStandIn.API;

/**
 * Stands in for the server side of EarningsCallService (live events: streams, video streams, a call's chat timeline,
 * chat messages and reactions), EarningsCallTranscriptService (a call's transcript file, read by byte
 * ranges) and SymbolService's symbols/with_price (a symbol with its price, its live event, its poll and earnings summary).
 * Events come from the seed's "earnings_events"; what users post goes into the event's timeline and
 * out to the sockets in its room (message_type EARNINGS, payload {"type": event_message |
 * event_reaction, "data": ...}).
 */
final class EarningsCallGroup {
    private static final String TRANSCRIPTS = "[^/]+/transcripts/";

    static void register(ApiStandIn api) {
        Store store = api.store;
        api.on("GET", API + "event_streams\\.json", r -> {
            JsonArray streams = new JsonArray();
            for (JsonElement e : store.earningsEvents) streams.add(stream(e.getAsJsonObject()));
            JsonObject o = new JsonObject();
            o.add("streams", streams);
            o.addProperty("page_num", 1);
            o.addProperty("has_more", false);
            return o;
        });
        // the live-video section (VideoEventStreams): the video_stream events by id, the live one (else the first upcoming) active
        api.on("GET", API + "event_streams/video\\.json", r -> {
            JsonObject streams = new JsonObject();
            JsonArray upcoming = new JsonArray();
            String active = null;
            for (JsonElement e : store.earningsEvents) {
                JsonObject event = e.getAsJsonObject();
                if (!"video_stream".equals(Store.str(event, "event_type"))) continue;
                streams.add(Store.str(event, "id"), stream(event));
                if ("pre_chat".equals(Store.str(event, "state"))) upcoming.add(Store.str(event, "id"));
                if ("live".equals(Store.str(event, "state")) || active == null && "pre_chat".equals(Store.str(event, "state"))) active = Store.str(event, "id");
            }
            JsonObject o = new JsonObject();
            o.addProperty("active_id", active);
            o.add("upcoming_ids", upcoming);
            o.add("event_streams", streams);
            return o;
        });
        api.on("GET", API + "event_streams/([^/]+)/timeline\\.json", r -> {
            JsonObject o = ApiStandIn.ok();
            o.add("messages", new JsonArray());
            o.add("timeline", event(store, r.group(1)).getAsJsonArray("timeline"));
            return o;
        });
        // body SendEarningsCallChatMessage {"body"}; the message goes to the timeline and to the room
        api.on("POST", API + "event_streams/([^/]+)/messages\\.json", r -> {
            JsonObject event = event(store, r.group(1));
            JsonObject user = r.user();
            String body = Store.str(r.json(), "body");
            if (body == null || body.isBlank()) throw new ApiStandIn.Failure(422, "Message is empty");
            JsonObject message = new JsonObject();
            message.addProperty("id", String.valueOf(store.nextId()));
            message.addProperty("type", "message");
            message.addProperty("body", body);
            message.addProperty("user_id", user.get("id").getAsString());
            message.addProperty("user_login", Store.str(user, "username"));
            message.addProperty("user_avatar_url", user.has("avatar_url") ? Store.str(user, "avatar_url") : "");
            message.addProperty("created_at", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()); // whole seconds, as DateUtilsV2.formatShortDate reads them
            event.getAsJsonArray("timeline").add(message);
            publish(api, event, "event_message", message);
            return message;
        });
        // body EarningsCallReaction {"reaction_type": bullish|bearish}; the call's bullish ratio follows the reactions
        api.on("POST", API + "event_streams/([^/]+)/reactions\\.json", r -> {
            JsonObject event = event(store, r.group(1));
            String type = Store.str(r.json(), "reaction_type");
            if (!"bullish".equals(type) && !"bearish".equals(type)) throw new ApiStandIn.Failure(422, "Unknown reaction " + type);
            JsonObject counts = event.has("reactions") ? event.getAsJsonObject("reactions") : new JsonObject();
            counts.addProperty(type, (counts.has(type) ? counts.get(type).getAsInt() : 0) + 1);
            event.add("reactions", counts);
            int bullish = counts.has("bullish") ? counts.get("bullish").getAsInt() : 0;
            int bearish = counts.has("bearish") ? counts.get("bearish").getAsInt() : 0;
            double ratio = (double) bullish / (bullish + bearish);
            event.getAsJsonObject("event_stream").addProperty("bullish_ratio", ratio);
            JsonObject reaction = new JsonObject();
            reaction.addProperty("id", store.nextId());
            reaction.addProperty("user_id", r.user().get("id").getAsInt());
            reaction.addProperty("reaction_type", type);
            reaction.addProperty("createdAt", Instant.now().toString());
            reaction.addProperty("bullish_ratio", ratio);
            publish(api, event, "event_reaction", reaction);
            return reaction;
        });
        // {"symbol": SymbolsGroup's page data (attributes, details, price_data), earnings_cta and event_stream (the symbol's event, if any),
        //  poll and discussions.earnings_summary_v2 (the newest message naming it that has one, as the viewer sees it)}
        api.on("GET", API + "symbols/with_price/([^/]+)\\.json", r -> {
            JsonObject out = SymbolsGroup.withPrice(store, r.group(1));
            for (JsonElement e : store.earningsEvents) {
                JsonObject event = e.getAsJsonObject();
                if (r.group(1).equals(Store.str(event.getAsJsonObject("stock"), "symbol"))) {
                    out.add("earnings_cta", event.getAsJsonObject("stock").get("cta"));
                    out.add("event_stream", stream(event));
                }
            }
            int viewer = r.user().get("id").getAsInt();
            java.util.function.Function<String, java.util.Optional<JsonObject>> newest = key -> store.messages.stream()
                    .filter(m -> m.has(key) && m.getAsJsonArray("symbols").contains(new com.google.gson.JsonPrimitive(r.group(1)))).reduce((a, b) -> b);
            newest.apply("poll").ifPresent(m -> out.add("poll", store.pollView(m, viewer)));
            newest.apply("earnings_summary").ifPresent(m -> {
                JsonObject discussions = new JsonObject();
                discussions.add("earnings_summary_v2", new JsonArray());
                discussions.getAsJsonArray("earnings_summary_v2").add(store.messageView(m, viewer));
                out.add("discussions", discussions);
            });
            return ApiStandIn.ok("symbol", out);
        });
        // the transcript as newline-delimited JSON lines, from the byte the Range header names
        api.on("GET", TRANSCRIPTS + "([^/]+)\\.jsonl", r -> {
            StringBuilder text = new StringBuilder();
            for (JsonElement line : event(store, r.group(1)).getAsJsonArray("transcript")) text.append(line).append('\n');
            byte[] all = text.toString().getBytes(StandardCharsets.UTF_8);
            String range = r.headers.getOrDefault("range", "bytes=0-");
            int from = Math.min(all.length, Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1")));
            return Arrays.copyOfRange(all, from, all.length);
        });
    }

    /** The event as the streams list and the symbol carry it: without its timeline, transcript and reaction counts. */
    private static JsonObject stream(JsonObject event) {
        JsonObject s = event.deepCopy();
        s.remove("timeline");
        s.remove("transcript");
        s.remove("reactions");
        return s;
    }

    private static JsonObject event(Store store, String id) {
        for (JsonElement e : store.earningsEvents) if (id.equals(Store.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new ApiStandIn.Failure(404, "Unknown event " + id);
    }

    private static void publish(ApiStandIn api, JsonObject event, String type, JsonObject data) {
        JsonObject payload = new JsonObject();
        payload.addProperty("type", type);
        payload.add("data", data);
        String id = Store.str(event, "id");
        api.publish("EARNINGS", payload, socket -> id.equals(socket.earningsEventId));
    }
}
