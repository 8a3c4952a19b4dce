/*
 * Builds the calendar from the seed's reports, whose dates are counted from today by in_days, so
 * one seed gives a moving week. Days are keyed by ISO date and made on first use by newDay, with
 * day and month names from Locale.US.
 */
package org.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

/** Stands in for the server side of EarningsCalendarServiceV2 (earnings host): earnings. */
final class EarningsCalendarGroup {
    static void register(ApiStandIn api) {
        Store store = api.store;
        // country (the symbols' region), date_from / date_to (default: today and the six days after): the seed's
        // reports ("in_days" from today) in that range, by day, each with its stocks and their last prices
        api.on("GET", "[^/]+/earnings", r -> {
            LocalDate from = r.q("date_from") == null ? LocalDate.now() : LocalDate.parse(r.q("date_from"));
            LocalDate to = r.q("date_to") == null ? from.plusDays(6) : LocalDate.parse(r.q("date_to"));
            JsonObject days = new JsonObject();
            for (JsonElement e : store.earningsCalendar) {
                JsonObject report = e.getAsJsonObject();
                JsonObject symbol = store.symbols.get(Store.str(report, "symbol"));
                LocalDate date = LocalDate.now().plusDays(report.get("in_days").getAsInt());
                if (symbol == null || date.isBefore(from) || date.isAfter(to)
                        || (r.q("country") != null && !r.q("country").equals(Store.str(symbol, "region")))) continue;
                JsonObject day = days.has(date.toString()) ? days.getAsJsonObject(date.toString()) : newDay(days, date);
                JsonObject stock = new JsonObject();
                stock.add("id", symbol.get("id"));
                stock.add("symbol", symbol.get("symbol"));
                stock.add("title", symbol.get("title"));
                stock.addProperty("date", date.toString());
                stock.add("time", report.get("time"));
                stock.add("importance", report.get("importance"));
                JsonObject quote = store.quote(Store.str(symbol, "symbol"));
                if (quote != null) {
                    stock.add("last_price", quote.get("last"));
                    stock.add("change", quote.get("change"));
                    stock.add("percent_change", quote.get("percent_change"));
                    stock.add("volume", quote.get("volume"));
                }
                day.getAsJsonArray("stocks").add(stock);
            }
            JsonObject o = new JsonObject();
            o.addProperty("date_from", from.toString());
            o.addProperty("date_to", to.toString());
            o.add("earnings", days);
            return o;
        });
    }

    private static JsonObject newDay(JsonObject days, LocalDate date) {
        JsonObject day = new JsonObject();
        day.addProperty("date_number", String.valueOf(date.getDayOfMonth()));
        day.addProperty("day", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US));
        day.addProperty("month", date.getMonth().getDisplayName(TextStyle.SHORT, Locale.US));
        day.addProperty("year", String.valueOf(date.getYear()));
        day.addProperty("selected_copy", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US) + ", "
                + date.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " " + date.getDayOfMonth());
        day.addProperty("deselected_copy", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US));
        day.add("stocks", new JsonArray());
        days.add(date.toString(), day);
        return day;
    }
}
