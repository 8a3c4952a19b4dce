package org.pelnenex.standin;

import com.google.gson.JsonObject;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;
import static org.pelnenex.standin.Store.str;

/** Stands in for the server side of AccountInterface's settings calls (area A): account/password/update. */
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
    }
}
