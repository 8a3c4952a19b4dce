package org.pelnenex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/**
 * Stands in for the server side of FeatureFlagsService, AnonymousFeatureFlagService and
 * LegacyFeatureFlagsService (also FeatureFlagInterface). A seed flag is a plain value, or
 * {"when": {request field: value, ...}, "value": v, "otherwise": w} to depend on the features request.
 */
final class FeatureFlagGroup {
    private static final String GATEWAY = "[^/]+/feature-flagging/v1/";

    static void register(ApiStandIn api) {
        Store store = api.store;
        // body FeatureFlagRequest {"is_verified", "has_brokerage", "has_subscription", "platform", "os_version", "app_version"}
        api.on("POST", GATEWAY + "features", r -> {
            JsonObject request = r.json();
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> flag : store.flags.entrySet()) data.add(flag.getKey(), value(flag.getValue(), request));
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.addProperty("message", "OK");
            o.add("data", data);
            return o;
        });
        // an unknown or missing id gets a new one, which later calls send back
        api.on("GET", GATEWAY + "anonymous", r -> {
            String id = r.q("anonymous_user_id");
            if (id == null || !store.anonymousIds.contains(id)) {
                id = UUID.randomUUID().toString();
                store.anonymousIds.add(id);
            }
            return ok("anonymous_user_id", id, "data", store.anonymousFlags);
        });
        // only the flags that are on or off, as they stand for a request with no user state
        api.on("GET", API + "feature_flags/android/([^/]+)", r -> {
            JsonObject flags = new JsonObject();
            for (Map.Entry<String, JsonElement> flag : store.flags.entrySet()) {
                JsonElement v = value(flag.getValue(), new JsonObject());
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) flags.add(flag.getKey(), v);
            }
            return ok("feature_flags", flags);
        });
    }

    private static JsonElement value(JsonElement flag, JsonObject request) {
        if (!flag.isJsonObject() || !flag.getAsJsonObject().has("when")) return flag;
        JsonObject rule = flag.getAsJsonObject();
        for (Map.Entry<String, JsonElement> condition : rule.getAsJsonObject("when").entrySet()) {
            if (!condition.getValue().equals(request.get(condition.getKey()))) {
                return rule.has("otherwise") ? rule.get("otherwise") : new com.google.gson.JsonPrimitive(false);
            }
        }
        return rule.get("value");
    }
}
