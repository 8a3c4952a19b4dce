/*
 * Holds one price quote record that Gson deserializes from JSON, keeping prices, changes and
 * volume as numbers and each date, time and UTC offset as the raw string it arrived as.
 */
package org.pelnenex.android.activity.home.trending.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName ties a capitalized JSON key to a camelCase property, so Gson matches keys by
 * the annotation rather than the Kotlin name, and Keep stops the shrinker from removing or
 * renaming the class. Because every parameter defaults to null, Kotlin also emits a no-argument
 * constructor, so any key missing from the payload leaves its property null and readers must
 * null-check every value before use.
 */
@Keep
data class PriceData(
        @SerializedName("PreviousClose")
        val previousClose: Double? = null,
        @SerializedName("DateTime")
        val dateTime: String? = null,
        @SerializedName("UTCOffset")
        val utcOffset: String? = null,
        @SerializedName("Low")
        val low: Double? = null,
        @SerializedName("ExtendedHoursPercentChange")
        val extendedHoursPercentChange: Double? = null,
        @SerializedName("Type")
        val type: String? = null,
        @SerializedName("ExtendedHoursPrice")
        val extendedHoursPrice: Double? = null,
        @SerializedName("EasternDateTime")
        val easternDateTime: String? = null,
        @SerializedName("Symbol")
        val symbol: String? = null,
        @SerializedName("PreviousCloseDate")
        val previousCloseDate: String? = null,
        @SerializedName("Volume")
        val volume: Double? = null,
        @SerializedName("LastSize")
        val lastSize: Int? = null,
        @SerializedName("PercentChange")
        val percentChange: Double? = null,
        @SerializedName("Change")
        val change: Double? = null,
        @SerializedName("Last")
        val last: Double? = null,
        @SerializedName("Outcome")
        val outcome: String? = null,
        @SerializedName("ISO8601")
        val iso8601: String? = null,
        @SerializedName("High")
        val high: Double? = null,
        @SerializedName("ExtendedHoursChange")
        val extendedHoursChange: Double? = null,
        @SerializedName("Message")
        val message: String? = null,
        @SerializedName("Open")
        val open: Double? = null,
        @SerializedName("LastClose")
        val lastClose: String? = null,
        @SerializedName("LastCloseTime")
        val lastCloseTime: String? = null,
        @SerializedName("ExtendedHoursDateTime")
        val extendedHoursDateTime: String? = null,
        @SerializedName("EasternExtendedHoursDateTime")
        val easternExtendedHoursDateTime: String? = null,
        @SerializedName("ExtendedHoursType")
        val extendedHoursType: String? = null
)
