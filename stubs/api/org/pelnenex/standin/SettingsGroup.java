package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;
import static org.pelnenex.standin.Store.str;

/** Stands in for the server side of AccountInterface's settings calls (area A): account/password/update, account/update. */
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
        // body UpdateProfileRequest: the fields sent change; search_regions also sets the home market
        // (home_country: the first region, or US for none). Gives UpdateProfileResponse {"user"}.
        api.on("POST", API + "account/update\\.json", r -> {
            JsonObject user = r.user(), b = r.json();
            for (String key : new String[]{"name", "username", "email", "location", "bio", "website"}) {
                if (str(b, key) != null) user.addProperty(key, str(b, key));
            }
            if (b.has("search_regions") && b.get("search_regions").isJsonArray()) {
                JsonArray regions = b.getAsJsonArray("search_regions");
                user.add("search_regions", regions);
                user.addProperty("home_country", regions.isEmpty() ? "US" : regions.get(0).getAsString());
            }
            return ok("user", store.ownUser(user));
        });
    }
}
