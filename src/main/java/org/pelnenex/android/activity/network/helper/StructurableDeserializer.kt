/*
 * Gson deserializer for Structurable that first maps the object with a plain Gson instance. For
 * StockPricePrediction items it then reads five numeric fields straight from the raw JSON object
 * and overwrites the mapped values, so those fields always end up with a number.
 */
package org.pelnenex.android.activity.network.helper

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import org.pelnenex.android.activity.model.Structurable
import java.lang.reflect.Type

class StructurableDeserializer : JsonDeserializer<Structurable?> {
    /**
     * Returns the member as a Double only when it exists, is not JSON null and is a numeric
     * primitive; otherwise it returns null. A quoted string such as "1.5" gives null rather than
     * being parsed.
     */
    private fun readOptionalDouble(
        jsonObject: JsonObject?,
        memberName: String?
    ): Double? {
        val finalPrice = jsonObject?.takeIf { it.has(memberName) }
            ?.takeIf { !it.get(memberName).isJsonNull }
        val finalPriceChangePrimitive: JsonPrimitive? =
            finalPrice?.getAsJsonPrimitive(memberName)?.takeIf { it.isNumber }
        return finalPriceChangePrimitive?.asDouble
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Structurable? {
        val jsonObject = json?.asJsonObject
        // A fresh Gson has none of the registered adapters, so this deserializer is not re-entered
        // for the top-level object.
        val structurable: Structurable? = Gson().fromJson(json, Structurable::class.java)
        // Only StockPricePrediction gets the override; each missing, null or non-numeric field
        // becomes 0.0, e.g. "current_price": null sets currentPrice to 0.0.
        if (structurable?.type != null && structurable.type == "StockPricePrediction") {
            structurable.finalPriceChange = readOptionalDouble(jsonObject, "final_price_change") ?: 0.0

            structurable.finalPriceChangePercent =
                readOptionalDouble(jsonObject, "final_price_change_percent") ?: 0.0

            structurable.targetAccuracy = readOptionalDouble(jsonObject, "target_accuracy") ?: 0.0

            structurable.currentPrice = readOptionalDouble(jsonObject, "current_price") ?: 0.0

            structurable.percentChangeSinceCreated =
                readOptionalDouble(jsonObject, "percent_change_since_created") ?: 0.0
        }
        return structurable!!
    }

}
