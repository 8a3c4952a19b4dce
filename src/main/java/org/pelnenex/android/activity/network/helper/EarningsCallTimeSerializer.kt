/*
 * Gson deserializer that maps a JSON string onto an EarningsCallTime constant by case-insensitive
 * name match, and returns UNSPECIFIED when the value is missing or matches no constant.
 */
package org.pelnenex.android.activity.network.helper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.pelnenex.android.activity.symbol.earnings.model.EarningsCallTime
import java.lang.reflect.Type

class EarningsCallTimeSerializer : JsonDeserializer<EarningsCallTime?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): EarningsCallTime? {
        val value = json?.asString
        return runCatching {
            // A null value never equals a name, so firstOrNull yields null and the elvis falls
            // back to UNSPECIFIED.
            EarningsCallTime.values().firstOrNull { value?.equals(it.name, ignoreCase = true) == true }
        }.getOrNull() ?: EarningsCallTime.UNSPECIFIED
    }
}
