package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static org.pelnenex.standin.Store.str;

/**
 * Stands in for the price-alert service (PriceAlertService, PriceAlertTokenService, SymbolPriceAlertsService) on its
 * own host: users/token, alerts (list, by ticker, create, delete), alerts/settings, alerts/history. A user's alerts
 * and triggered history live in Store (priceAlerts, alertHistory); requests carry the alerts token as a bearer.
 */
final class PriceAlertGroup {
    private static final String HOST = "alerts-api\\.example/api/";
    static final int MAX_ALERTS = 5;
    /** The service's times, with milliseconds, as DateUtils.formatDateTime reads them. */
    private static final java.time.format.DateTimeFormatter MILLIS =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);

    static void register(ApiStandIn api) {
        Store store = api.store;
        Map<String, Integer> tokens = new HashMap<>();
        // the alerts token of the user named in the "user-id" header
        api.on("GET", HOST + "users/token", r -> {
            int userId = Integer.parseInt(r.headers.get("user-id"));
            if (!store.users.containsKey(userId)) throw new ApiStandIn.Failure(404, "User not found");
            String token = UUID.randomUUID().toString();
            tokens.put(token, userId);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            o.addProperty("type", "Bearer");
            return o;
        });
        api.on("GET", HOST + "alerts", r -> {
            int user = user(r, tokens);
            JsonArray list = new JsonArray();
            store.priceAlerts.stream().filter(a -> a.get("user_id").getAsInt() == user
                    && (r.q("ticker") == null || r.q("ticker").equalsIgnoreCase(str(a, "ticker")))).forEach(a -> list.add(view(a)));
            JsonObject o = new JsonObject();
            o.add("alerts", list);
            return o;
        });
        api.on("GET", HOST + "alerts/settings", r -> {
            int user = user(r, tokens);
            JsonObject settings = store.alertSettings.deepCopy();
            settings.addProperty("alertMaxNum", MAX_ALERTS);
            settings.addProperty("currentAlertNum", store.priceAlerts.stream().filter(a -> a.get("user_id").getAsInt() == user).count());
            JsonObject o = new JsonObject();
            o.add("settings", settings);
            return o;
        });
        api.on("GET", HOST + "alerts/history", r -> {
            int user = user(r, tokens);
            JsonArray list = new JsonArray();
            store.alertHistory.stream().filter(a -> a.get("user_id").getAsInt() == user).forEach(a -> list.add(view(a)));
            JsonObject o = new JsonObject();
            o.add("history", list);
            return o;
        });
        // body CreateAlertRequest {"ticker", "ticker_mic", "trigger": {"indicator", "operand", "operator"}, "isEmailActive", "isPushActive"}
        api.on("POST", HOST + "alerts", r -> {
            int user = user(r, tokens);
            JsonObject b = r.json();
            if (!store.symbols.containsKey(str(b, "ticker"))) throw new ApiStandIn.Failure(422, "Unknown ticker");
            if (store.priceAlerts.stream().filter(a -> a.get("user_id").getAsInt() == user).count() >= MAX_ALERTS) {
                throw new ApiStandIn.Failure(422, "Alert limit reached");
            }
            // a typed number is a constant threshold; otherwise the operand names another indicator
            JsonObject request = b.getAsJsonObject("trigger");
            boolean constant = request.get("operand").getAsJsonPrimitive().isNumber();
            JsonObject trigger = new JsonObject();
            trigger.add("indicator", request.get("indicator"));
            trigger.addProperty("operand", constant ? "CONSTANT_THRESHOLD" : request.get("operand").getAsString());
            trigger.add("operator", request.get("operator"));
            JsonObject options = new JsonObject();
            options.addProperty("threshold", constant ? request.get("operand").getAsDouble() : 0);
            trigger.add("options", options);
            JsonArray triggers = new JsonArray();
            triggers.add(trigger);
            JsonObject alert = new JsonObject();
            alert.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            alert.addProperty("user_id", user);
            alert.add("ticker", b.get("ticker"));
            alert.add("ticker_mic", b.get("ticker_mic"));
            alert.addProperty("name", str(b, "ticker") + " " + store.alertSettings.getAsJsonObject("indicators").get(str(request, "indicator")).getAsString()
                    + " " + store.alertSettings.getAsJsonObject("operators").get(str(request, "operator")).getAsString() + " " + (constant ? request.get("operand").getAsString() : str(trigger, "operand")));
            alert.add("isEmailActive", b.get("isEmailActive"));
            alert.add("isPushActive", b.get("isPushActive"));
            alert.add("triggers", triggers);
            alert.addProperty("createdAt", MILLIS.format(Instant.now()));
            alert.addProperty("updatedAt", MILLIS.format(Instant.now()));
            store.priceAlerts.add(alert);
            JsonObject o = new JsonObject();
            o.add("alert", view(alert));
            return o;
        });
        api.on("DELETE", HOST + "alerts/([^/]+)", r -> {
            int user = user(r, tokens);
            boolean removed = store.priceAlerts.removeIf(a -> a.get("user_id").getAsInt() == user && r.group(1).equals(str(a, "_id")));
            if (!removed) throw new ApiStandIn.Failure(404, "Alert not found");
            JsonObject o = new JsonObject();
            o.addProperty("message", "Alert deleted");
            o.addProperty("success", true);
            return o;
        });
    }

    private static int user(ApiStandIn.Req r, Map<String, Integer> tokens) {
        String auth = r.headers.get("authorization");
        Integer id = auth == null ? null : tokens.get(auth.substring(auth.lastIndexOf(' ') + 1));
        if (id == null) throw new ApiStandIn.Failure(401, "Unauthorized");
        return id;
    }

    private static JsonObject view(JsonObject alert) {
        JsonObject a = alert.deepCopy();
        a.remove("user_id");
        return a;
    }

    private PriceAlertGroup() {
    }
}
