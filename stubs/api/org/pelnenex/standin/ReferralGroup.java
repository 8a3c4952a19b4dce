/*
 * Answers GET account/referrals from the store's referrals map: the signed-in user's referred ids
 * are paged into id, name, username and join_date records, and the code falls back to the
 * upper-cased username.
 */
package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;
import static org.pelnenex.standin.Store.str;

/** Stands in for account/referrals (AccountInterfaceV2ApiService): the user's referral code and link, and the users they referred, paged. */
final class ReferralGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // page (from 1) and limit page the referred users in the order they joined
        api.on("GET", API + "account/referrals", r -> {
            JsonObject user = r.user();
            JsonObject referral = store.referrals.has(str(user, "id")) ? store.referrals.getAsJsonObject(str(user, "id")) : new JsonObject();
            JsonArray referred = referral.has("referred") ? referral.getAsJsonArray("referred") : new JsonArray();
            int page = r.q("page") == null ? 1 : Integer.parseInt(r.q("page"));
            int limit = r.q("limit") == null ? 20 : Integer.parseInt(r.q("limit"));
            int pages = Math.max(1, (referred.size() + limit - 1) / limit);
            JsonArray users = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(referred.size(), page * limit); i++) {
                JsonObject u = store.users.get(referred.get(i).getAsInt());
                JsonObject out = new JsonObject();
                for (String key : new String[]{"id", "name", "username", "join_date"}) out.add(key, u.get(key));
                users.add(out);
            }
            String code = referral.has("code") ? str(referral, "code") : str(user, "username").toUpperCase();
            JsonObject data = new JsonObject();
            data.add("referred_users", users);
            data.addProperty("referral_code", code);
            data.addProperty("referral_url", "https://tickerdesk.example/signup?referral_code=" + code);
            JsonObject o = ok("current_page", page, "total_pages", pages, "total_count", referred.size(), "data", data);
            if (page < pages) o.addProperty("next_page", page + 1);
            return o;
        });
    }

    private ReferralGroup() {
    }
}
