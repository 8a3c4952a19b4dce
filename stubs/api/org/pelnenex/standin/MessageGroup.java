package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of MessageInterface's message calls: post, like, unlike, flag (report), delete, featured messages. */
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
            if (replyTo != null && store.anyMessage(Long.parseLong(replyTo)) == null) throw new ApiStandIn.Failure(404, "Message not found");
            JsonObject m = store.addMessage(user.get("id").getAsInt(), body, replyTo == null ? null : Long.valueOf(replyTo),
                    form.get("sentiment"));
            if (form.containsKey("giphy_id")) m.addProperty("giphy_id", form.get("giphy_id"));
            if (form.containsKey("media_ids[]")) m.addProperty("media_ids", form.get("media_ids[]")); // uploaded media (api/3/media), by id
            if (form.containsKey("reshare_message_id")) m.addProperty("reshare_message_id", Long.valueOf(form.get("reshare_message_id")));
            if (form.containsKey("price_prediction[symbol]")) { // Area D: a price prediction (Structurable), priced from the quote now
                String ticker = form.get("price_prediction[symbol]");
                JsonObject p = new JsonObject(), quote = store.quote(ticker), symbol = store.symbols.get(ticker);
                if (symbol == null || quote == null) throw new ApiStandIn.Failure(422, "No price for " + ticker);
                p.addProperty("id", store.nextId());
                p.add("user_id", user.get("id"));
                p.add("stock_id", symbol.get("id"));
                p.addProperty("type", "StockPricePrediction");
                p.addProperty("symbol", ticker);
                for (String key : new String[]{"symbol_display", "title", "exchange", "logo_url"}) if (symbol.has(key)) p.add(key, symbol.get(key));
                p.addProperty("target_price", Double.valueOf(form.get("price_prediction[price]")));
                p.addProperty("target_date", form.get("price_prediction[date]"));
                JsonObject calendar = store.marketCalendars.getAsJsonObject(Store.str(symbol, "region")); // the target day's close, in UTC
                if (calendar != null) p.addProperty("target_datetime", java.time.LocalDate.parse(form.get("price_prediction[date]")).atTime(java.time.LocalTime.parse(Store.str(calendar, "close")))
                        .atZone(java.time.ZoneId.of(Store.str(calendar, "zone"))).toInstant().toString());
                p.add("initial_price", quote.get("last"));
                for (String key : new String[]{"currency_code", "currency_symbol"}) if (quote.has(key)) p.add(key, quote.get(key));
                p.addProperty("prediction_sentiment", p.get("target_price").getAsDouble() >= p.get("initial_price").getAsDouble() ? "bullish" : "bearish");
                p.add("created_at", m.get("created_at"));
                p.addProperty("status", "active");
                m.add("price_prediction", p);
            }
            // pushed (SYMBOL_STREAM) to the live sockets that follow one of its symbols, as each socket's user sees it
            for (LiveSocket s : api.sockets) if (m.getAsJsonArray("symbols").asList().stream().anyMatch(t -> s.symbols.contains(t.getAsString())))
                s.send("SYMBOL_STREAM", store.messageView(m, s.userId == null ? 0 : s.userId));
            return ok("message", store.messageView(m, user.get("id").getAsInt()));
        });
        api.on("POST", API + "messages/(like|unlike)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject m = store.anyMessage(Long.parseLong(r.q("id")));
            if (m == null) throw new ApiStandIn.Failure(404, "Message not found");
            JsonObject counts = m.has("user_id") ? null : m.getAsJsonObject("likes"); // a seed symbol message's likes: {"total", "user_ids"}
            if (counts != null && !counts.has("user_ids")) counts.add("user_ids", new JsonArray());
            JsonArray likes = counts == null ? m.getAsJsonArray("likes") : counts.getAsJsonArray("user_ids");
            JsonPrimitive me = new JsonPrimitive(viewer);
            int before = likes.size();
            if (r.group(1).equals("like") && !likes.contains(me)) likes.add(me);
            if (r.group(1).equals("unlike")) likes.remove(me);
            if (counts != null) counts.addProperty("total", counts.get("total").getAsInt() + likes.size() - before);
            return ok("message", store.anyMessageView(m, viewer));
        });
        // a report of the message (MessageInterface.reportMessage, reportMessageV2: ?id=), kept with the reports of users
        api.on("POST", API + "messages/flag\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject m = store.anyMessage(Long.parseLong(r.q("id")));
            if (m == null) throw new ApiStandIn.Failure(404, "Message not found");
            JsonObject report = new JsonObject();
            report.addProperty("id", store.nextId());
            report.addProperty("from", viewer);
            report.addProperty("message", Long.parseLong(r.q("id")));
            store.reports.add(report);
            return ok("message", store.anyMessageView(m, viewer));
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
            form.merge(name.group(1), file.find() ? file.group(1) : value, (a, b) -> a + "," + b); // a repeated name (media_ids[]) gives its values joined by commas
        }
        return form;
    }
}
