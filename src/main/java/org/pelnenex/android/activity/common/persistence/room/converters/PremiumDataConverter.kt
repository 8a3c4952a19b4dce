/*
 * Lets Room persist a PremiumData value as JSON text: fromJson3 parses the column with Gson on
 * read and toJson3 serializes it on write. Room matches the two by their parameter and return
 * types, not by their names.
 */
package org.pelnenex.android.activity.common.persistence.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.pelnenex.android.activity.home.model.PremiumData
import org.pelnenex.android.activity.util.extensions.orElseCompute

class PremiumDataConverter {

    @TypeConverter
    fun fromJson3(
        value: String?
    ): PremiumData? {
        return if (!value.isNullOrEmpty()) {
            // Malformed JSON makes Gson throw, and runCatching plus getOrNull turn that into a
            // null PremiumData.
            runCatching {
                Gson().fromJson(
                    value,
                    PremiumData::class.java
                )
            }
                .getOrNull()
        } else null
    }

    @TypeConverter
    fun toJson3(
        premiumData: PremiumData?
    ): String? {
        return premiumData
            ?.let {
                runCatching {
                    Gson().toJson(
                        premiumData,
                        PremiumData::class.java
                    )
                }
                    .getOrNull()
            }
            .orElseCompute {
                null
            }
    }
}
