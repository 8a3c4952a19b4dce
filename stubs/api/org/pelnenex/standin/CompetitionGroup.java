package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static org.pelnenex.standin.Store.str;

/**
 * Stands in for the trading-competition service (CompetitionService) on its own host: competition models, the
 * competitions of a model (by duration, status, start date), leaderboards, a user's memberships, the qualification
 * preview, past winners, joining. Competitions and their members live in Store (competitionModels, competitions).
 */
final class CompetitionGroup {
    private static final String HOST = "api-gw-prd\\.example/competitions/api/v1/";

    static void register(ApiStandIn api) {
        Store store = api.store;
        // each model of the given name (the group, e.g. "trading") with its qualify conditions
        api.on("GET", HOST + "competition-models", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement m : store.competitionModels) {
                if (r.q("competition-model-name") == null || r.q("competition-model-name").equals(str(m.getAsJsonObject(), "group"))) {
                    out.add(model(m.getAsJsonObject()));
                }
            }
            return out;
        });
        api.on("GET", HOST + "competitions", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : store.competitions) {
                JsonObject m = modelOf(store, c);
                if (!r.q("competition-model-name").equals(str(m, "group"))) continue;
                if (r.q("competition-model-duration") != null && !r.q("competition-model-duration").equals(str(m, "duration"))) continue;
                if (r.q("competition-status") != null && !r.q("competition-status").equals(str(c, "competition_status"))) continue;
                if (r.q("start-date") != null && !str(c, "starts_at").startsWith(r.q("start-date"))) continue;
                out.add(competition(store, c));
            }
            return out;
        });
        // members ranked by time-weighted return, the viewer marked
        api.on("GET", HOST + "competitions/([^/]+)/leaderboard", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject c = find(store, r.group(1));
            JsonObject o = new JsonObject();
            o.add("competition", competition(store, c));
            o.add("members", members(store, c, viewer));
            return o;
        });
        // whether the viewer meets each qualify condition of the competition's model
        api.on("GET", HOST + "competitions/([^/]+)/members/preview", r -> {
            JsonObject user = r.user();
            JsonObject m = modelOf(store, find(store, r.group(1)));
            JsonArray validations = new JsonArray();
            boolean all = true;
            for (JsonElement q : m.getAsJsonArray("qualify_conditions")) {
                String code = str(q.getAsJsonObject(), "code");
                boolean met = user.has("qualified_for") && user.getAsJsonArray("qualified_for").contains(q.getAsJsonObject().get("code"));
                all &= met;
                JsonObject v = new JsonObject();
                v.addProperty("code", code);
                v.add("message", q.getAsJsonObject().get("message"));
                v.addProperty("result", met);
                validations.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("result", all);
            o.add("validations", validations);
            return o;
        });
        api.on("GET", HOST + "user-memberships", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonArray active = new JsonArray(), upcoming = new JsonArray();
            for (JsonObject c : store.competitions) {
                if (member(c, viewer) == null) continue;
                if ("active".equals(str(c, "competition_status"))) active.add(competition(store, c));
                if ("upcoming".equals(str(c, "competition_status"))) upcoming.add(competition(store, c));
            }
            JsonObject o = new JsonObject();
            o.addProperty("is_in_active_competition", !active.isEmpty());
            o.addProperty("is_in_upcoming_competition", !upcoming.isEmpty());
            o.add("active_competitions", active);
            o.add("upcoming_competitions", upcoming);
            return o;
        });
        // the first-ranked member of each completed competition of the model
        api.on("GET", HOST + "competitions/winners", r -> {
            JsonArray winners = new JsonArray();
            for (JsonObject c : store.competitions) {
                JsonObject m = modelOf(store, c);
                if (!"completed".equals(str(c, "competition_status")) || !r.q("competition-model-name").equals(str(m, "group"))
                        || (!"all".equals(r.q("competition-model-duration")) && !str(m, "duration").equals(r.q("competition-model-duration")))) continue;
                JsonArray ranked = members(store, c, -1);
                if (ranked.isEmpty()) continue;
                JsonObject w = new JsonObject();
                w.add("competition", competition(store, c));
                w.add("member", ranked.get(0));
                winners.add(w);
            }
            JsonObject o = new JsonObject();
            o.add("winners", winners);
            return o;
        });
        // joining: subscribed when the viewer meets every qualify condition, else rejected
        api.on("POST", HOST + "competitions/([^/]+)/members", r -> {
            JsonObject user = r.user();
            int viewer = user.get("id").getAsInt();
            JsonObject c = find(store, r.group(1));
            boolean qualified = true;
            for (JsonElement q : modelOf(store, c).getAsJsonArray("qualify_conditions")) {
                qualified &= user.has("qualified_for") && user.getAsJsonArray("qualified_for").contains(q.getAsJsonObject().get("code"));
            }
            JsonObject m = member(c, viewer);
            if (m == null && qualified) {
                m = new JsonObject();
                m.addProperty("user_id", viewer);
                m.addProperty("uuid", UUID.randomUUID().toString());
                m.addProperty("created_at", Instant.now().toString());
                m.addProperty("twr", "0");
                c.getAsJsonArray("members").add(m);
            }
            JsonObject o = new JsonObject();
            o.addProperty("created_at", Instant.now().toString());
            o.addProperty("subscription_status", m != null ? "subscribed" : "rejected");
            o.addProperty("user_id", viewer);
            return o;
        });
    }

    private static JsonObject find(Store store, String uuid) {
        return store.competitions.stream().filter(c -> uuid.equals(str(c, "uuid"))).findFirst()
                .orElseThrow(() -> new ApiStandIn.Failure(404, "Competition not found"));
    }

    private static JsonObject modelOf(Store store, JsonObject competition) {
        for (JsonElement m : store.competitionModels) {
            if (str(m.getAsJsonObject(), "uuid").equals(str(competition, "model"))) return m.getAsJsonObject();
        }
        throw new ApiStandIn.Failure(500, "Competition without a model");
    }

    private static JsonObject member(JsonObject competition, int userId) {
        for (JsonElement m : competition.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("user_id").getAsInt() == userId) return m.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject model(JsonObject m) {
        JsonObject out = m.deepCopy();
        out.remove("group");
        return out;
    }

    private static JsonObject competition(Store store, JsonObject c) {
        JsonObject out = c.deepCopy();
        out.remove("members");
        out.remove("model");
        out.add("competition_model", model(modelOf(store, c)));
        return out;
    }

    private static JsonArray members(Store store, JsonObject c, int viewer) {
        List<JsonObject> sorted = c.getAsJsonArray("members").asList().stream().map(JsonElement::getAsJsonObject)
                .sorted(Comparator.comparingDouble((JsonObject m) -> Double.parseDouble(str(m, "twr"))).reversed()).toList();
        JsonArray out = new JsonArray();
        int rank = 0;
        for (JsonObject m : sorted) {
            JsonObject user = store.users.get(m.get("user_id").getAsInt());
            JsonObject properties = new JsonObject();
            properties.addProperty("avatar", user.has("avatar_url") ? str(user, "avatar_url") : "");
            properties.addProperty("username", str(user, "username"));
            properties.add("twr", m.get("twr"));
            properties.add("daily_twr", m.get("daily_twr"));
            properties.add("top_holding", m.get("top_holding"));
            properties.add("top_holding_link", m.get("top_holding"));
            properties.add("top_holding_percent", m.get("top_holding_percent"));
            JsonObject o = new JsonObject();
            o.add("created_at", m.get("created_at"));
            o.addProperty("current_user", m.get("user_id").getAsInt() == viewer);
            o.add("properties", properties);
            o.addProperty("rank", ++rank);
            o.addProperty("subscription_status", "subscribed");
            o.add("user_id", m.get("user_id"));
            o.add("uuid", m.get("uuid"));
            out.add(o);
        }
        return out;
    }

    private CompetitionGroup() {
    }
}
