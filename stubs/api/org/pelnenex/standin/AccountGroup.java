package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;
import static org.pelnenex.standin.Store.str;

/**
 * Stands in for the server side of AccountInterface (and AccountInterfaceV2ApiService): account/..., graph/muting,
 * graph/blocking. Mails (verification links and codes, reset links) are kept in the store's token maps.
 */
final class AccountGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        api.on("GET", API + "account/verify\\.json", r -> ok("user", store.ownUser(r.user())));
        api.on("GET", API + "account/get_all_social_connections\\.json", r -> ok("connections",
                store.socialConnections.getOrDefault(r.user().get("id").getAsInt(), new JsonArray())));
        // body DeleteSocialConnectionRequest {"service"}: the signed-in user's connection to that service is removed
        api.on("POST", API + "account/social_connections/destroy\\.json", r -> {
            JsonArray list = store.socialConnections.getOrDefault(r.user().get("id").getAsInt(), new JsonArray());
            String service = str(r.json(), "service");
            if (!list.asList().removeIf(c -> service.equals(str(c.getAsJsonObject().getAsJsonObject("social_connection"), "service")))) {
                throw new ApiStandIn.Failure(404, "No " + service + " connection.");
            }
            return ok("connections", list);
        });
        // since / max / limit page the list, newest first
        for (String[] list : new String[][]{{"muting", "mute"}, {"blocking", "block"}}) {
            api.on("GET", API + "graph/" + list[0] + "\\.json", r -> Store.page(
                    store.edges(list[1], r.user().get("id").getAsInt(), null), r.query, "users",
                    e -> store.publicUser(store.users.get(e.get("to").getAsInt()))));
        }

        // the link of a verification mail: body VerifyIdentityRequest {"token"}
        api.on("POST", API + "account/verify_identity\\.json", r -> {
            Integer id = store.verifyTokens.remove(str(r.json(), "token"));
            if (id == null) throw new ApiStandIn.Failure(422, "This verification link is invalid or has expired.");
            store.users.get(id).addProperty("email_verified", true);
            return ok("message", "Your email address has been verified.");
        });
        // a new verification mail to the signed-in user; VerificationEmailResponse {"sent"}
        api.on("GET", API + "account/verify_resend\\.json", r -> {
            boolean sent = !r.user().get("email_verified").getAsBoolean();
            if (sent) store.issue(store.verifyTokens, r.user(), false);
            return ok("sent", sent);
        });
        // a code by mail; ResendCodeResponse {"status": "sent" | "verified"}
        api.on("GET", API + "account/request_code", r -> {
            if (r.user().get("email_verified").getAsBoolean()) return ok("status", "verified");
            store.issue(store.emailCodes, r.user(), true);
            return ok("status", "sent");
        });
        // body EmailCodeVerificationRequest {"code"}
        api.on("POST", API + "account/verify_code", r -> {
            String code = str(r.json(), "code");
            if (!Integer.valueOf(r.user().get("id").getAsInt()).equals(store.emailCodes.get(code))) {
                throw new ApiStandIn.Failure(422, "Invalid code.");
            }
            store.emailCodes.remove(code);
            r.user().addProperty("email_verified", true);
            return ok("status", "verified", "code", code);
        });
        // body EmailRequest {"email"}: a reset mail to that address
        api.on("POST", API + "account/password/reset\\.json", r -> {
            JsonObject user = store.findUser("email", str(r.json(), "email"));
            if (user == null) throw new ApiStandIn.Failure(404, "No account uses this email address.");
            store.issue(store.resetTokens, user, false);
            return ok();
        });
        // body SetPasswordRequest {"password", "t"}: the reset link's token sets a new password
        api.on("POST", API + "account/password/confirm_reset\\.json", r -> {
            JsonObject b = r.json();
            Integer id = store.resetTokens.get(str(b, "t"));
            if (id == null) throw new ApiStandIn.Failure(422, "This reset link is invalid or has expired.");
            if (str(b, "password") == null || str(b, "password").length() < 6) throw new ApiStandIn.Failure(422, "Password is too short.");
            store.resetTokens.remove(str(b, "t"));
            store.users.get(id).addProperty("password", str(b, "password"));
            return ok();
        });
        // body OnboardingPreferences {"investment_style", "search_regions"} (or other preference keys): kept on the user;
        // body PostPreferenceRequest {"preferences": {"notifications"} or {"default_stream"}}: merged into the user's
        // preferences; the feed filters, sent comma-separated as default_stream, are read back as the list default_streams
        api.on("POST", API + "account/preferences/update\\.json", r -> {
            JsonObject user = r.user();
            if (r.json().has("preferences")) {
                if (!user.has("preferences")) user.add("preferences", new JsonObject());
                JsonObject preferences = user.getAsJsonObject("preferences");
                r.json().getAsJsonObject("preferences").entrySet().forEach(e -> preferences.add(e.getKey(), e.getValue()));
                if (str(preferences, "default_stream") != null) {
                    JsonArray streams = new JsonArray();
                    for (String f : str(preferences, "default_stream").split(",")) streams.add(f);
                    preferences.add("default_streams", streams);
                }
                return ok("preferences", preferences, "user", store.ownUser(user));
            }
            r.json().entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
            return ok("preferences", r.json(), "user", store.ownUser(user));
        });
    }
}
