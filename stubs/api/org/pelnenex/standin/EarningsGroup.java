package org.pelnenex.standin;

import com.google.gson.JsonObject;

/**
 * Area B. Stands in for the server side of EarningsService (api-gateway host): earnings-facts/facts/{symbolMic},
 * a symbol's EPS history and latest report, from the seed's "earnings" (keyed by symbol mic).
 */
final class EarningsGroup {
    private static final String GATEWAY = "api-gateway\\.example/";

    static void register(ApiStandIn api) {
        Store store = api.store;
        api.on("GET", GATEWAY + "earnings-facts/facts/(.+)", r -> {
            JsonObject facts = store.earnings.getAsJsonObject(r.group(1));
            if (facts == null) throw new ApiStandIn.Failure(404, "No earnings for " + r.group(1));
            JsonObject o = facts.deepCopy();
            o.addProperty("symbol", r.group(1));
            return o;
        });
    }
}
