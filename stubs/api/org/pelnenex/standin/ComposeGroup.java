package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.pelnenex.standin.ApiStandIn.ok;

/**
 * Stands in for the server side of ComposeService (api/3/): media (an upload of a message's attachments, sent as
 * multipart parts media[][file|type|provider|provider_id|width|height|upload_request_id], one item per request) and
 * media/{id} (its removal). Uploads are kept in Store.media with their owner, for a message to name by id; an
 * uploaded file is served at its url (media/{id}/file).
 */
final class ComposeGroup {
    private static final String MEDIA = "[^/]+/api/3/media";

    static void register(ApiStandIn api) {
        Store store = api.store;
        // the items as the app reads them (MediaUploadResponseDTO.media: MediaEntity), each with its new id
        api.on("POST", MEDIA, r -> {
            int user = r.user().get("id").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonObject item : items(r)) {
                if (!item.has("type")) throw new ApiStandIn.Failure(422, "Media type is missing");
                JsonObject m = new JsonObject();
                m.addProperty("id", store.nextId());
                m.addProperty("user_id", user);
                for (String key : new String[]{"type", "provider", "provider_id", "upload_request_id", "file"}) if (item.has(key)) m.add(key, item.get(key));
                if (item.has("file")) {
                    store.uploads.put(m.get("id").getAsLong(), item.remove("bytes").getAsString().getBytes(ISO_8859_1));
                    m.addProperty("url", api.url() + "/" + r.host + "/api/3/media/" + m.get("id").getAsString() + "/file");
                }
                double width = number(item, "width"), height = number(item, "height");
                m.addProperty("width", width);
                m.addProperty("height", height);
                m.addProperty("ratio", height == 0 ? 0 : width / height);
                store.media.add(m);
                JsonObject view = m.deepCopy();
                view.remove("user_id");
                view.remove("file");
                out.add(view);
            }
            if (out.isEmpty()) throw new ApiStandIn.Failure(422, "No media");
            return ok("media", out);
        });
        api.on("GET", MEDIA + "/(\\d+)/file", r -> {
            byte[] file = store.uploads.get(Long.parseLong(r.group(1)));
            if (file == null) throw new ApiStandIn.Failure(404, "Media not found");
            return file;
        });
        api.on("DELETE", MEDIA + "/(\\d+)", r -> {
            int user = r.user().get("id").getAsInt();
            boolean removed = store.media.removeIf(m -> m.get("id").getAsLong() == Long.parseLong(r.group(1)) && m.get("user_id").getAsInt() == user);
            if (!removed) throw new ApiStandIn.Failure(404, "Media not found");
            return ok("message", "Media deleted");
        });
    }

    /** The multipart body's media[][...] fields, a new item where a field repeats (a file part gives its file name, its content as "bytes"). */
    private static List<JsonObject> items(ApiStandIn.Req r) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.headers.get("content-type")));
        if (!boundary.find()) throw new ApiStandIn.Failure(400, "Not a multipart body");
        List<JsonObject> items = new ArrayList<>();
        JsonObject item = null;
        for (String part : new String(r.bytes, ISO_8859_1).split("--" + Pattern.quote(boundary.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            Matcher name = Pattern.compile("name=\"media\\[\\]\\[(\\w+)\\]\"(?:; filename=\"([^\"]*)\")?").matcher(part.substring(0, end));
            if (!name.find()) continue;
            if (item == null || item.has(name.group(1))) items.add(item = new JsonObject());
            String value = part.substring(end + 4);
            value = value.substring(0, Math.max(0, value.length() - 2));
            item.addProperty(name.group(1), name.group(2) != null ? name.group(2) : new String(value.getBytes(ISO_8859_1), UTF_8));
            if (name.group(2) != null) item.addProperty("bytes", value);
        }
        return items;
    }

    private static double number(JsonObject item, String key) {
        String value = Store.str(item, key);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private ComposeGroup() {
    }
}
