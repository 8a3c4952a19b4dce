package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;
import static org.pelnenex.standin.Store.str;

/**
 * Stands in for the server side of AccountInterface's settings calls (area A): account/password/update, account/update,
 * account/preferences, account/trading_strategy/update; and subscribers/subscribed for the notification settings.
 */
final class SettingsGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // body NewPasswordRequest {"password"}; a new session token comes back (the old one stays valid)
        api.on("POST", API + "account/password/update\\.json", r -> {
            JsonObject user = r.user();
            String password = str(r.json(), "password");
            if (password == null || password.length() < 6) throw new ApiStandIn.Failure(422, "Password is too short.");
            user.addProperty("password", password);
            return ok("updated", true, "updated_token", store.signIn(user));
        });
        // body UpdateProfileRequest: the fields sent change (website is the user's website_url); search_regions also sets the home market
        // (home_country: the first region, or US for none). Gives UpdateProfileResponse {"user"}.
        api.on("POST", API + "account/update\\.json", r -> {
            JsonObject user = r.user(), b = r.json();
            for (String key : new String[]{"name", "username", "email", "location", "bio", "website"}) {
                if (str(b, key) != null) user.addProperty(key.equals("website") ? "website_url" : key, str(b, key));
            }
            if (b.has("search_regions") && b.get("search_regions").isJsonArray()) {
                JsonArray regions = b.getAsJsonArray("search_regions");
                user.add("search_regions", regions);
                user.addProperty("home_country", regions.isEmpty() ? "US" : regions.get(0).getAsString());
            }
            return ok("user", store.ownUser(user));
        });
        // PreferencesResponse {"preferences": {"default_search", "notifications": {"push", "email"}, "default_streams"}, "user"}
        api.on("GET", API + "account/preferences\\.json", r -> ok("preferences",
                r.user().has("preferences") ? r.user().get("preferences") : new JsonObject(), "user", store.ownUser(r.user())));
        // body TradingStrategyRequest {"trading_strategy": {"approach", "asset_classes_traded" (comma-separated),
        // "holding_period", "trading_experience"}}: kept on the user as the user's trading_strategy; echoed back
        api.on("POST", API + "account/trading_strategy/update\\.json", r -> {
            JsonObject b = r.json().getAsJsonObject("trading_strategy"), strategy = new JsonObject();
            JsonArray assets = new JsonArray();
            for (String a : str(b, "asset_classes_traded").split(",")) if (!a.isBlank()) assets.add(a);
            strategy.addProperty("approach", str(b, "approach"));
            strategy.add("assets_frequently_traded", assets);
            strategy.addProperty("holding_period", str(b, "holding_period"));
            strategy.addProperty("experience", str(b, "trading_experience"));
            r.user().add("trading_strategy", strategy);
            return ok("trading_strategy", b);
        });
        // the users whose posts the signed-in user is notified of (SubscriberResponse {"users"})
        api.on("GET", API + "subscribers/subscribed\\.json", r -> {
            JsonArray users = new JsonArray();
            for (JsonObject e : store.edges("subscribe", r.user().get("id").getAsInt(), null)) {
                users.add(store.publicUser(store.users.get(e.get("to").getAsInt())));
            }
            return ok("users", users);
        });
    }
}
