/*
 * Gson deserializer that maps a JSON string onto a Status constant by case-insensitive name match,
 * and returns NONE when the value is missing or matches no constant.
 */
package org.pelnenex.android.activity.network.helper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.pelnenex.android.activity.symbol.feed.model.Status
import java.lang.reflect.Type

class StatusEnumSerializer : JsonDeserializer<Status?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Status? {
        val value = json?.asString
        return runCatching {
            // Matching ignores case, so "active" and "ACTIVE" resolve to the same constant.
            Status.values().firstOrNull { value?.equals(it.name, ignoreCase = true) == true }
        }.getOrNull() ?: Status.NONE
    }
}
