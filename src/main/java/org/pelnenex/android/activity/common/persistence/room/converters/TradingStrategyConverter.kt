/*
 * Turns a TradingStrategy into a JSON string for a Room column and parses it back, creating a
 * fresh Gson for every call. Room picks fromJson7 and toJson8 by their types.
 */
package org.pelnenex.android.activity.common.persistence.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.pelnenex.android.activity.home.model.TradingStrategy
import org.pelnenex.android.activity.util.extensions.orElseCompute

class TradingStrategyConverter {

    @TypeConverter
    fun fromJson7(
        value: String?
    ): TradingStrategy? {
        // A JSON literal null also parses to null, just like an empty or null column.
        return if (!value.isNullOrEmpty()) {
            runCatching {
                Gson().fromJson(
                    value,
                    TradingStrategy::class.java
                )
            }
                .getOrNull()
        } else null
    }

    @TypeConverter
    fun toJson8(
        tradingStrategy: TradingStrategy?
    ): String? {
        return tradingStrategy
            ?.let {
                // Serialization errors are caught here.
                runCatching {
                    Gson().toJson(
                        tradingStrategy,
                        TradingStrategy::class.java
                    )
                }
                    .getOrNull()
            }
            .orElseCompute {
                null
            }
    }
}
