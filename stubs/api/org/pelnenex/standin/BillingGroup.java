package org.pelnenex.standin;

import com.google.gson.JsonObject;

import java.time.Instant;

/**
 * Stands in for the purchases SDK's backend (RevenueCat, reached through Purchases.proxyURL, so its paths arrive as
 * /v1/...): no offerings and customers without entitlements, i.e. nothing on sale and nobody paid.
 */
final class BillingGroup {
    private static final String V1 = "v1/";

    static void register(ApiStandIn api) {
        api.on("GET", V1 + "subscribers/([^/]+)/offerings", r -> {
            JsonObject o = new JsonObject();
            o.add("current_offering_id", null);
            o.add("offerings", new com.google.gson.JsonArray());
            return o;
        });
        api.on("GET", V1 + "subscribers/([^/]+)", r -> {
            JsonObject subscriber = new JsonObject();
            subscriber.addProperty("original_app_user_id", r.group(1));
            // first_seen is this request's time, new on each call; RevenueCat keeps the time the
            // user was first seen.
            subscriber.addProperty("first_seen", Instant.now().toString());
            for (String key : new String[]{"entitlements", "subscriptions", "non_subscriptions", "other_purchases"}) {
                subscriber.add(key, new JsonObject());
            }
            JsonObject o = new JsonObject();
            o.addProperty("request_date", Instant.now().toString());
            o.addProperty("request_date_ms", Instant.now().toEpochMilli());
            o.add("subscriber", subscriber);
            return o;
        });
        // The attributes are discarded here; RevenueCat stores them on the subscriber.
        api.on("POST", V1 + "subscribers/([^/]+)/attributes", r -> new JsonObject());
        api.on("GET", V1 + "product_entitlement_mapping", r -> {
            JsonObject o = new JsonObject();
            o.add("product_entitlement_mapping", new JsonObject());
            return o;
        });
        api.on("POST", V1 + "diagnostics", r -> new JsonObject());
    }

    private BillingGroup() {
    }
}
