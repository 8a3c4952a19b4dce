/*
 * Provides Room's conversion between TradeConstraints objects and JSON text, with Gson mapping the
 * class's fields by reflection. Reading parses the stored string, writing serializes the object,
 * and a failure in either direction becomes null.
 */
package org.pelnenex.android.activity.common.persistence.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.pelnenex.android.activity.home.model.TradeConstraints
import org.pelnenex.android.activity.util.extensions.orElseCompute

class TradeConstraintsConverter {

    @TypeConverter
    fun fromJson6(
        value: String?
    ): TradeConstraints? {
        return if (!value.isNullOrEmpty()) {
            // Catches Gson's parse exceptions, so a corrupt row yields null instead of an
            // exception escaping the converter.
            runCatching {
                Gson().fromJson(
                    value,
                    TradeConstraints::class.java
                )
            }
                .getOrNull()
        } else null
    }

    @TypeConverter
    fun toJson7(
        tradeConstraints: TradeConstraints?
    ): String? {
        return tradeConstraints
            ?.let {
                runCatching {
                    Gson().toJson(
                        tradeConstraints,
                        TradeConstraints::class.java
                    )
                }
                    .getOrNull()
            }
            .orElseCompute {
                null
            }
    }
}
