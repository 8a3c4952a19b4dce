/*
 * Gson deserializer that fills a SymbolPrices from a JSON object field by field, using capitalized
 * keys. Two helpers turn missing, null or empty values into defaults: null for text fields and 0.0
 * for numbers. A snake_case pricing flag is read separately and defaults to false.
 */
package org.pelnenex.android.activity.network.v2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import org.pelnenex.android.activity.model.symbol.SymbolPrices;

public class SymbolPricesDeserializer implements JsonDeserializer<SymbolPrices> {

    /**
     * Returns defaultValue when the key is absent, JSON null, or has an empty string form;
     * otherwise returns its string form. A nested object or array can make getAsString throw.
     */
    private String getString(JsonObject asJsonObject, String key, String defaultValue){
        String value;
        if (asJsonObject.has(key) && !asJsonObject.get(key).isJsonNull() && !asJsonObject.get(key).getAsString().isEmpty()) {
            value = asJsonObject.get(key).getAsString();
        } else {
            value = defaultValue;
        }
        return value;

    }

    /**
     * Applies the same checks as getString but falls back to 0.0. Because of that, a missing
     * "Change" and a real change of 0 look the same to callers. A non-numeric string such as "abc"
     * makes getAsDouble throw NumberFormatException.
     */
    private double getDouble(JsonObject asJsonObject, String key){
        double value = 0.0;
        if (asJsonObject.has(key) && !asJsonObject.get(key).isJsonNull() && !asJsonObject.get(key).getAsString().isEmpty()) {
            value = asJsonObject.get(key).getAsDouble();
        }
        return value;

    }

    @Override
    public SymbolPrices deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws IllegalStateException if the input is not an object, for example
        // a top-level array.
        JsonObject asJsonObject = json.getAsJsonObject();
        SymbolPrices prices = new SymbolPrices();
        prices.identifier = getString(asJsonObject,"Identifier", null);
        prices.symbol = getString(asJsonObject,"Symbol", null);
        prices.extendedHoursType = getString(asJsonObject,"ExtendedHoursType", null);
        prices.outcome = getString(asJsonObject,"Outcome", null);
        prices.type = getString(asJsonObject,"Type", null);
        prices.previousCloseDate = getString(asJsonObject,"PreviousCloseDate", null);
        prices.dateTime = getString(asJsonObject,"DateTime", null);
        prices.iso8601 = getString(asJsonObject,"ISO8601", null);
        prices.utcOffset = getString(asJsonObject,"UTCOffset", null);

        prices.last = getDouble(asJsonObject,"Last");
        prices.extendedHoursPrice = getDouble(asJsonObject,"ExtendedHoursPrice");
        prices.open = getDouble(asJsonObject,"Open");
        prices.previousClose = getDouble(asJsonObject,"PreviousClose");
        prices.volume = getDouble(asJsonObject,"Volume");
        prices.extendedHoursChange = getDouble(asJsonObject,"ExtendedHoursChange");
        prices.low = getDouble(asJsonObject,"Low");
        prices.percentChange = getDouble(asJsonObject,"PercentChange");
        prices.high = getDouble(asJsonObject,"High");
        prices.extendedHoursPercentChange = getDouble(asJsonObject,"ExtendedHoursPercentChange");
        prices.change = getDouble(asJsonObject,"Change");

        // True only when the key is present, not null and truthy. A string value goes through
        // Boolean.parseBoolean, so "true" gives true and "yes" gives false.
        prices.hasPricing = asJsonObject.has("has_pricing") && !asJsonObject.get("has_pricing").isJsonNull() && asJsonObject.get("has_pricing").getAsBoolean();
        return prices;
    }
}
