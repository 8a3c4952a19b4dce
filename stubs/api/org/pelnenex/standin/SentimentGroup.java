/*
 * Builds the detail answer for one symbol from the seed's symbol messages: each window keeps the
 * messages newer than the newest message minus the window's length, and sentiment, share and unit
 * turn the counts into value, normalized value and label records.
 */
package org.pelnenex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.pelnenex.standin.ApiStandIn.ok;
import static org.pelnenex.standin.Store.str;

/**
 * Area B. Stands in for the server side of SentimentApiServiceV2 (sentiment-api/v2/{symbol}/detail): a symbol's
 * sentiment, message volume and participation over the last 15 minutes, day, week ... and all time, worked out
 * from the seed's "symbol_messages" that name it, each window ending at its newest message. Sentiment is the
 * bullish share (0-100) of the messages that carry one (50 with none), volume the window's share of all its
 * messages, participation the window's authors' share of all users.
 */
final class SentimentGroup {
    private static final String[] FRAMES = {"1D", "1W", "1M", "3M", "6M", "1Y", "ALL"};
    private static final long[] DAYS = {1, 7, 30, 91, 182, 365, 36500};

    static void register(ApiStandIn api) {
        Store store = api.store;
        api.on("GET", "[^/]+/sentiment-api/v2/([^/]+)/detail", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement m : store.symbolMessages) {
                for (JsonElement t : m.getAsJsonObject().getAsJsonArray("symbols")) {
                    if (r.group(1).equals(str(t.getAsJsonObject(), "symbol"))) all.add(m.getAsJsonObject());
                }
            }
            // The symbol check comes after the scan, so an unknown symbol fails with 404; with no
            // messages, the windows end at the current time.
            if (!store.symbols.containsKey(r.group(1))) throw new ApiStandIn.Failure(404, "Unknown symbol " + r.group(1));
            Instant end = all.stream().map(m -> Instant.parse(str(m, "created_at"))).max(Instant::compareTo).orElse(Instant.now());
            JsonObject data = new JsonObject(), sentiment = new JsonObject(), volume = new JsonObject(), frames = new JsonObject();
            for (String[] w : new String[][]{{"now", "PT15M"}, {"15m", "PT15M"}, {"24h", "PT24H"}}) {
                List<JsonObject> in = window(all, end, Duration.parse(w[1]));
                sentiment.add(w[0], sentiment(in));
                volume.add(w[0], share(in.size(), all.size(), "ACTIVITY"));
            }
            for (int i = 0; i < FRAMES.length; i++) {
                List<JsonObject> in = window(all, end, Duration.ofDays(DAYS[i]));
                Set<Integer> authors = new HashSet<>();
                in.forEach(m -> authors.add(m.getAsJsonObject("user").get("id").getAsInt()));
                JsonObject frame = new JsonObject();
                frame.add("sentiment", sentiment(in));
                frame.add("messageVolume", share(in.size(), all.size(), "ACTIVITY"));
                frame.add("buzz", share(in.size(), all.size(), "ACTIVITY"));
                frame.add("participationScore", share(authors.size(), store.users.size(), ""));
                frames.add(FRAMES[i], frame);
            }
            data.add("sentiment", sentiment);
            data.add("messageVolume", volume);
            data.add("timeframes", frames);
            return ok("data", data);
        });
    }

    private static List<JsonObject> window(List<JsonObject> all, Instant end, Duration length) {
        return all.stream().filter(m -> Instant.parse(str(m, "created_at")).isAfter(end.minus(length))).toList();
    }

    private static JsonObject sentiment(List<JsonObject> messages) {
        int bullish = 0, bearish = 0;
        for (JsonObject m : messages) {
            String basic = m.has("entities") ? str(m.getAsJsonObject("entities").getAsJsonObject("sentiment"), "basic") : null;
            if ("Bullish".equals(basic)) bullish++;
            if ("Bearish".equals(basic)) bearish++;
        }
        // For example, 3 bullish and 1 bearish give 75, labelled BULLISH.
        double value = bullish + bearish == 0 ? 50 : 100.0 * bullish / (bullish + bearish);
        String label = value < 20 ? "EXTREMELY_BEARISH" : value < 40 ? "BEARISH" : value < 45 ? "SLIGHTLY_BEARISH"
                : value <= 55 ? "NEUTRAL" : value < 60 ? "SLIGHTLY_BULLISH" : value < 80 ? "BULLISH" : "EXTREMELY_BULLISH";
        return unit(value, value, label);
    }

    /** part of whole as 0-100, labelled LOW, NORMAL or HIGH (with the suffix, e.g. _ACTIVITY). */
    private static JsonObject share(int part, int whole, String suffix) {
        double value = whole == 0 ? 0 : 100.0 * part / whole;
        String label = part == 0 && !suffix.isEmpty() ? "NO" : value < 34 ? "LOW" : value < 67 ? "NORMAL" : "HIGH";
        return unit(part, value, suffix.isEmpty() ? label : label + "_" + suffix);
    }

    private static JsonObject unit(double value, double normalized, String label) {
        JsonObject u = new JsonObject();
        u.addProperty("value", value);
        u.addProperty("valueNormalized", normalized);
        u.addProperty("change", 0);
        u.addProperty("labelNormalized", label);
        u.addProperty("loaded", true);
        return u;
    }
}
