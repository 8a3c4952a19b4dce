package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;
import static org.pelnenex.standin.Store.str;

/** Stands in for the server side of AuthInterface (also LoginInterface, SignUpInterface): auth/... */
final class AuthGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // body {"user_session": {"login", "password", "home_country"}}; login is a username or an email
        api.on("POST", API + "auth/native_login\\.json", r -> {
            JsonObject session = r.json().getAsJsonObject("user_session");
            String login = str(session, "login");
            JsonObject user = store.findUser("username", login) != null ? store.findUser("username", login)
                    : store.findUser("email", login);
            if (user == null || !str(user, "password").equals(str(session, "password"))) {
                throw new ApiStandIn.Failure(401, "Invalid login or password.");
            }
            String token = store.signIn(user);
            JsonObject o = new JsonObject();
            o.add("user", store.ownUser(user));
            o.addProperty("token", token);
            return o;
        });
        // body SignUpRequest {"name", "login", "email", "password", "home_country", "referral_code"}
        api.on("POST", API + "auth/native_register(?:\\.json)?", r -> {
            JsonObject b = r.json();
            JsonObject errors = new JsonObject();
            if (str(b, "login") == null || str(b, "login").isEmpty()) fail(errors, "login", "can't be blank");
            else if (store.findUser("username", str(b, "login")) != null) fail(errors, "login", "has already been taken");
            if (str(b, "email") == null || !str(b, "email").contains("@")) fail(errors, "email", "is invalid");
            else if (store.findUser("email", str(b, "email")) != null) fail(errors, "email", "has already been taken");
            if (str(b, "password") == null || str(b, "password").length() < 6) fail(errors, "password", "is too short");
            if (errors.size() > 0) throw new ApiStandIn.Failure(422, "invalid", errors);
            JsonObject user = store.register(str(b, "name"), str(b, "login"), str(b, "email"), str(b, "password"),
                    str(b, "home_country"));
            String token = store.signIn(user);
            // ?send_verification_code=1: the new address gets a code to confirm (account/verify_code)
            if ("1".equals(r.q("send_verification_code"))) store.issue(store.emailCodes, user, true);
            return ok("user", store.ownUser(user), "token", token);
        });
        api.on("GET", API + "auth/email_available\\.json", r -> {
            JsonObject user = store.findUser("email", r.q("email"));
            JsonObject o = ok("available", user == null);
            if (user != null && "true".equals(r.q("get_unverified_user_id"))
                    && !(user.has("email_verified") && user.get("email_verified").getAsBoolean())) {
                o.add("user_id", user.get("id"));
            }
            return o;
        });
        api.on("GET", API + "auth/username_available\\.json",
                r -> ok("available", store.findUser("username", r.q("username")) == null));
    }

    private static void fail(JsonObject errors, String field, String message) {
        JsonArray list = new JsonArray();
        list.add(message);
        errors.add(field, list);
    }
}
