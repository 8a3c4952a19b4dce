package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;

import static org.pelnenex.standin.ApiStandIn.API;
import static org.pelnenex.standin.ApiStandIn.ok;

/** Stands in for the server side of PollService: a vote in a message's poll. */
final class PollGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // body {"id": poll id, "vote": choice number from 1}; one vote per user, none after the poll ends
        api.on("POST", API + "polls/vote", r -> {
            int viewer = r.user().get("id").getAsInt();
            JsonObject b = r.json();
            JsonObject message = store.messages.stream().filter(m -> m.has("poll")
                    && m.getAsJsonObject("poll").get("id").getAsInt() == b.get("id").getAsInt()).findFirst()
                    .orElseThrow(() -> new ApiStandIn.Failure(404, "Poll not found"));
            JsonObject poll = message.getAsJsonObject("poll");
            JsonArray choices = poll.getAsJsonArray("choices");
            int vote = b.get("vote").getAsInt();
            if (vote < 1 || vote > choices.size()) throw new ApiStandIn.Failure(422, "Invalid choice");
            if (Instant.parse(poll.get("expires_at").getAsString()).isBefore(Instant.now())) {
                throw new ApiStandIn.Failure(422, "Poll has ended");
            }
            for (JsonElement c : choices) {
                if (c.getAsJsonObject().getAsJsonArray("votes").contains(new JsonPrimitive(viewer))) {
                    throw new ApiStandIn.Failure(422, "Already voted");
                }
            }
            choices.get(vote - 1).getAsJsonObject().getAsJsonArray("votes").add(viewer);
            return ok("poll", store.pollView(message, viewer));
        });
    }
}
