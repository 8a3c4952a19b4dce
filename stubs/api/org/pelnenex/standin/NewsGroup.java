package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stands in for the server side of NewsApiServiceV2 and NewsApiService (news host): v2/articles, articles. */
final class NewsGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // symbols=A&symbols=B (any of them), source_name, last_article_sid (the page after that article), limit:
        // the seed's articles, newest first, as a bare array, each with its primary_symbol_code
        api.on("GET", "[^/]+/news/v2/articles", r -> {
            List<String> symbols = r.q("symbols") == null ? null : Arrays.asList(r.q("symbols").split(","));
            int limit = r.q("limit") == null ? 30 : Integer.parseInt(r.q("limit"));
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement e : store.articles) {
                JsonObject a = e.getAsJsonObject();
                boolean symbolMatch = symbols == null;
                for (JsonElement s : a.getAsJsonArray("symbol_codes")) symbolMatch |= symbols != null && symbols.contains(s.getAsString());
                boolean sourceMatch = r.q("source_name") == null
                        || r.q("source_name").equals(Store.str(a.getAsJsonObject("source"), "source_name"));
                if (symbolMatch && sourceMatch) matching.add(a);
            }
            matching.sort((a, b) -> Store.str(b, "created_at").compareTo(Store.str(a, "created_at")));
            int from = 0;
            if (r.q("last_article_sid") != null) {
                for (int i = 0; i < matching.size(); i++) if (r.q("last_article_sid").equals(Store.str(matching.get(i), "sid"))) from = i + 1;
            }
            JsonArray out = new JsonArray();
            matching.stream().skip(from).limit(limit).forEach(a -> {
                JsonObject article = a.deepCopy(); // its first symbol is its primary one, as NewsItem reads it
                if (article.getAsJsonArray("symbol_codes").size() > 0) article.add("primary_symbol_code", article.getAsJsonArray("symbol_codes").get(0));
                out.add(article);
            });
            return out;
        });
    }
}
