package org.pelnenex.standin;

import java.util.regex.Pattern;

import static org.pelnenex.standin.ApiStandIn.API;

/** Stands in for the server side of TopicService: streams/topic/{topic}, the messages that carry #topic. */
final class TopicGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // a page (max) of the messages the viewer may see whose body has the hashtag (any case), newest first
        api.on("GET", API + "streams/topic/([^/]+)\\.json", r -> {
            int viewer = r.user().get("id").getAsInt();
            Pattern tag = Pattern.compile("#" + Pattern.quote(r.group(1)) + "(?!\\w)", Pattern.CASE_INSENSITIVE);
            return Store.page(store.visibleMessages(viewer, m -> tag.matcher(Store.str(m, "body")).find()), r.query, "messages",
                    m -> store.messageView(m, viewer));
        });
    }
}
