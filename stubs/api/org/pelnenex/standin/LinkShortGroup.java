package org.pelnenex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of LinkShorteningApiService: a click on a message's short link. */
final class LinkShortGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // click/{short id}, body {"user_id", "user_email", "post_id"}: counted on the post's link with that short id
        api.on("POST", "[^/]+/v1/click/([^/]+)", r -> {
            JsonObject message = store.message(r.json().get("post_id").getAsLong());
            if (message != null && message.has("links")) {
                for (JsonElement l : message.getAsJsonArray("links")) {
                    JsonObject link = l.getAsJsonObject();
                    String shortUrl = Store.str(link, "shortened_url");
                    if (shortUrl != null && shortUrl.endsWith("/" + r.group(1))) {
                        link.addProperty("clicks", (link.has("clicks") ? link.get("clicks").getAsInt() : 0) + 1);
                        return ok("success", true);
                    }
                }
            }
            throw new ApiStandIn.Failure(404, "Link not found");
        });
    }
}
