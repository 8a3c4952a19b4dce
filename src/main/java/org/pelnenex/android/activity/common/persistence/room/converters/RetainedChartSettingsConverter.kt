/*
 * Maps RetainedChartSettings to and from a JSON string so Room can keep it in one text column.
 * Each call builds a new Gson instance, and parse or serialize errors become null results.
 */
package org.pelnenex.android.activity.common.persistence.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings
import org.pelnenex.android.activity.util.extensions.orElseCompute

class RetainedChartSettingsConverter {

    @TypeConverter
    fun fromJson4(
        value: String?
    ): RetainedChartSettings? {
        // Empty and null strings both read back as null; for example, "" gives null without
        // touching Gson.
        return if (!value.isNullOrEmpty()) {
            runCatching {
                Gson().fromJson(
                    value,
                    RetainedChartSettings::class.java
                )
            }
                .getOrNull()
        } else null
    }

    @TypeConverter
    fun toJson4(
        retainedChartSettings: RetainedChartSettings?
    ): String? {
        return retainedChartSettings
            ?.let {
                runCatching {
                    Gson().toJson(
                        retainedChartSettings,
                        RetainedChartSettings::class.java
                    )
                }
                    .getOrNull()
            }
            .orElseCompute {
                // The fallback lambda handed to orElseCompute supplies null.
                null
            }
    }
}
