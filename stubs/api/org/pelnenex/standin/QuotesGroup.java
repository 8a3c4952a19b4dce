package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stands in for the server side of QuotesApiServiceV2 (quotes-api host, /v2/): prices/quote, prices/quote/batch, prices/chart/spark/batch, prices/chart, market-cap/chart, fundamentals, crypto/data; and of MarketTimingService's market_hours/closed_calendar. */
final class QuotesGroup {
    private static final String QUOTES = "[^/]+/v2/";

    static void register(ApiStandIn api) {
        Store store = api.store;
        // {"AAPL": quote, ...} for the known symbols among symbols=A,B,...
        api.on("GET", QUOTES + "prices/quote/batch", r -> {
            JsonObject quotes = new JsonObject();
            for (String s : (r.q("symbols") == null ? "" : r.q("symbols")).split(",")) {
                if (store.quote(s.trim()) != null) quotes.add(s.trim(), store.quote(s.trim()));
            }
            return quotes;
        });
        // {"AAPL": {"symbol", "zoom", "size", "data": [{"close"}...]}}: the day's closes, ending at the last price
        api.on("GET", QUOTES + "prices/chart/spark/batch", r -> {
            JsonObject sparks = new JsonObject();
            for (String s : (r.q("symbols") == null ? "" : r.q("symbols")).split(",")) {
                JsonObject quote = store.quote(s.trim());
                if (quote == null || !store.sparklines.has(s.trim())) continue;
                JsonArray data = new JsonArray();
                for (JsonElement close : store.sparklines.getAsJsonArray(s.trim())) data.add(point(close.getAsDouble()));
                data.add(point(quote.get("last").getAsDouble()));
                JsonObject spark = new JsonObject();
                spark.addProperty("symbol", s.trim());
                spark.addProperty("zoom", "1D");
                spark.addProperty("size", data.size());
                spark.add("data", data);
                sparks.add(s.trim(), spark);
            }
            return sparks;
        });
        api.on("GET", QUOTES + "prices/quote", r -> {
            JsonObject quote = store.quote(r.q("symbol"));
            if (quote == null) throw new ApiStandIn.Failure(404, "Unknown symbol " + r.q("symbol"));
            return quote;
        });
        // Area B: the symbol's company data with its name, sector and class; market cap (millions) and
        // P/E worked out from the shares outstanding, EPS and the last price
        api.on("GET", QUOTES + "fundamentals", r -> {
            JsonObject symbol = store.symbols.get(r.q("symbol")), quote = store.quote(r.q("symbol"));
            if (symbol == null || quote == null) throw new ApiStandIn.Failure(404, "Unknown symbol " + r.q("symbol"));
            JsonObject f = store.symbolFundamentals.has(r.q("symbol")) ? store.symbolFundamentals.getAsJsonObject(r.q("symbol")).deepCopy() : new JsonObject();
            f.addProperty("symbol", r.q("symbol"));
            f.add("name", symbol.get("title"));
            f.add("sector_name", symbol.get("sector"));
            f.add("industry_name", symbol.get("industry"));
            f.add("instrument_class", symbol.get("instrument_class"));
            double last = quote.get("last").getAsDouble();
            if (f.has("shares_outstanding")) f.addProperty("market_capitalization", Math.round(f.get("shares_outstanding").getAsDouble() * last));
            if (f.has("eps") && f.get("eps").getAsDouble() != 0) f.addProperty("pe_ratio", Math.round(last / f.get("eps").getAsDouble() * 100) / 100.0);
            return f;
        });
        api.on("GET", QUOTES + "prices/chart", r -> chart(store, r.q("symbol"), r.q("zoom")));
        // Area B: the price chart's points as market caps (each close x the coin's circulating supply, or the company's
        // shares outstanding, kept in millions), over the same times
        api.on("GET", QUOTES + "market-cap/chart", r -> {
            JsonObject coin = store.cryptoProfiles.getAsJsonObject(r.q("symbol")), company = store.symbolFundamentals.getAsJsonObject(r.q("symbol"));
            double supply = coin != null ? coin.get("circulated_supply").getAsDouble()
                    : company != null && company.has("shares_outstanding") ? company.get("shares_outstanding").getAsDouble() * 1e6 : 0;
            if (supply == 0) throw new ApiStandIn.Failure(404, "No market cap for " + r.q("symbol"));
            JsonObject prices = chart(store, r.q("symbol"), r.q("zoom"));
            JsonArray data = new JsonArray();
            for (JsonElement e : prices.getAsJsonArray("data")) {
                JsonObject p = new JsonObject();
                p.addProperty("market_cap", e.getAsJsonObject().get("close").getAsDouble() * supply);
                p.add("start_time", e.getAsJsonObject().get("start_time"));
                p.add("end_time", e.getAsJsonObject().get("end_time"));
                data.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("symbol", prices.get("symbol"));
            o.add("zoom", prices.get("zoom"));
            o.add("last_updated", store.quote(r.q("symbol")).get("timestamp"));
            o.add("time_range", prices.get("time_range"));
            o.add("data", data);
            return o;
        });
        // Area D (MarketTimingService, main API): per region asked for, its closed days from today on and its next
        // trading day's session (the next weekday after today, in the region's zone, that is not a closed day)
        api.on("GET", ApiStandIn.API + "market_hours/closed_calendar", r -> {
            JsonObject regions = new JsonObject();
            for (String region : (r.q("regions") == null ? "" : r.q("regions")).split(",")) {
                JsonObject cal = store.marketCalendars.getAsJsonObject(region.trim());
                if (cal == null) continue;
                java.time.ZoneId zone = java.time.ZoneId.of(cal.get("zone").getAsString());
                java.time.LocalDate today = java.time.LocalDate.now(zone), day = today.plusDays(1);
                JsonArray exclude = new JsonArray();
                java.util.Set<String> closed = new java.util.HashSet<>();
                for (JsonElement d : cal.getAsJsonArray("closed")) {
                    closed.add(d.getAsString());
                    if (!java.time.LocalDate.parse(d.getAsString()).isBefore(today)) exclude.add(d.getAsString());
                }
                while (day.getDayOfWeek().getValue() > 5 || closed.contains(day.toString())) day = day.plusDays(1);
                java.time.ZonedDateTime open = day.atTime(java.time.LocalTime.parse(cal.get("open").getAsString())).atZone(zone);
                JsonObject next = new JsonObject();
                next.addProperty("open", open.toOffsetDateTime().toString());
                next.addProperty("close", day.atTime(java.time.LocalTime.parse(cal.get("close").getAsString())).atZone(zone).toOffsetDateTime().toString());
                next.addProperty("prediction_deadline", open.minusMinutes(cal.get("deadline_minutes").getAsLong()).toOffsetDateTime().toString());
                JsonObject dates = new JsonObject();
                dates.add("exclude", exclude);
                dates.add("next_day", next);
                regions.add(region.trim(), dates);
            }
            return regions;
        });
        // Area B: a coin's profile with its stats worked out from the quote (market cap = circulating supply x last,
        // 24h volume = volume x last) and its price in the profile's other currencies
        api.on("GET", QUOTES + "crypto/data", r -> {
            JsonObject quote = store.quote(r.q("symbol"));
            JsonObject profile = store.cryptoProfiles.getAsJsonObject(r.q("symbol"));
            if (quote == null || profile == null) throw new ApiStandIn.Failure(404, "No crypto data for " + r.q("symbol"));
            double last = quote.get("last").getAsDouble();
            JsonObject stats = new JsonObject();
            stats.addProperty("market_cap", profile.get("circulated_supply").getAsDouble() * last);
            if (profile.has("max_supply")) stats.addProperty("fully_diluted_valuation", profile.get("max_supply").getAsDouble() * last);
            stats.addProperty("volume_24h", quote.get("volume").getAsDouble() * last);
            for (String k : new String[]{"circulated_supply", "total_supply", "max_supply"}) if (profile.has(k)) stats.add(k, profile.get(k));
            stats.add("price_24h_high", quote.get("high"));
            stats.add("price_24h_low", quote.get("low"));
            JsonArray prices = new JsonArray();
            prices.add(price("USD", last));
            for (var fx : profile.getAsJsonObject("fx").entrySet()) prices.add(price(fx.getKey(), Math.round(last * fx.getValue().getAsDouble() * 100) / 100.0));
            JsonObject asset = new JsonObject();
            asset.add("info", profile.getAsJsonObject("info"));
            asset.add("fundamentals", stats);
            asset.add("global_prices", prices);
            asset.add("last_updated", quote.get("timestamp"));
            JsonObject data = new JsonObject();
            data.addProperty("symbol", r.q("symbol"));
            data.add("asset_profile", asset);
            return data;
        });
    }

    /**
     * Area B: prices/chart. zoom 1d: the day's closes (the seed's sparkline, then the last price) spread evenly over the
     * 6.5-hour session ending at the quote's time; longer zooms: the previous close, then the last price.
     */
    private static JsonObject chart(Store store, String ticker, String zoom) {
        JsonObject quote = store.quote(ticker);
        if (quote == null) throw new ApiStandIn.Failure(404, "Unknown symbol " + ticker);
        java.time.Instant end = java.time.Instant.parse(quote.get("timestamp").getAsString());
        java.util.List<Double> closes = new java.util.ArrayList<>();
        java.util.List<java.time.Instant> times = new java.util.ArrayList<>();
        if ("1d".equalsIgnoreCase(zoom) && store.sparklines.has(ticker)) {
            store.sparklines.getAsJsonArray(ticker).forEach(c -> closes.add(c.getAsDouble()));
            closes.add(quote.get("last").getAsDouble());
            for (int i = 0; i < closes.size(); i++) times.add(end.minusSeconds(23400L * (closes.size() - 1 - i) / (closes.size() - 1)));
        } else {
            closes.add(quote.get("previous_close").getAsDouble());
            times.add(java.time.LocalDate.parse(quote.get("previous_close_date").getAsString()).atTime(21, 0).toInstant(java.time.ZoneOffset.UTC));
            closes.add(quote.get("last").getAsDouble());
            times.add(end);
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < closes.size(); i++) {
            JsonObject p = point(closes.get(i));
            p.addProperty("open", i == 0 ? closes.get(0) : closes.get(i - 1));
            p.addProperty("high", Math.max(closes.get(i), i == 0 ? closes.get(0) : closes.get(i - 1)));
            p.addProperty("low", Math.min(closes.get(i), i == 0 ? closes.get(0) : closes.get(i - 1)));
            p.addProperty("start_time", (i == 0 ? times.get(0) : times.get(i - 1)).toString());
            p.addProperty("end_time", times.get(i).toString());
            p.addProperty("session_type", "MARKET");
            data.add(p);
        }
        JsonObject range = new JsonObject();
        range.addProperty("from", times.get(0).toString());
        range.addProperty("to", end.toString());
        JsonObject chart = new JsonObject();
        chart.addProperty("symbol", ticker);
        chart.addProperty("zoom", zoom);
        chart.addProperty("size", data.size());
        chart.add("time_range", range);
        chart.addProperty("time_location", "America/New_York");
        chart.add("currency_code", quote.get("currency_code"));
        chart.add("currency_symbol", quote.get("currency_symbol"));
        chart.add("data", data);
        return chart;
    }

    private static JsonObject price(String currency, double price) {
        JsonObject p = new JsonObject();
        p.addProperty("currency", currency);
        p.addProperty("price", price);
        return p;
    }

    private static JsonObject point(double close) {
        JsonObject p = new JsonObject();
        p.addProperty("close", close);
        return p;
    }
}
