/*
 * Converts a List<String> to a JSON array string and back; for example, listOf("a","b") becomes
 * ["a","b"].
 */
package org.pelnenex.android.activity.common.persistence.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {

    @TypeConverter
    fun fromString(
        value: String?
    ): List<String>? {
        return if (!value.isNullOrEmpty()) {
            runCatching {
                // TypeToken keeps the String element type that a plain class literal would lose to
                // erasure.
                Gson().fromJson<List<String>>(
                    value,
                    object : TypeToken<List<String>>() {}.type
                )
            }
                .getOrNull()
        } else null
    }

    @TypeConverter
    fun toJson5(
        value: List<String>?
    ): String? {
        // An empty list is stored as null and so reads back as null.
        return if (!value.isNullOrEmpty()) {
            Gson().toJson(
                value
            )
        } else null
    }
}
