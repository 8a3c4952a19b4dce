/*
 * Holds one market quote as Gson parses it from JSON, binding each property to its capitalised key
 * through SerializedName. Most prices come as a raw Double plus a FormattedPrice for display, and
 * extended-hours figures are kept apart from the regular session ones.
 */
package org.pelnenex.android.activity.symbol.fundamentals.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice

/**
 * Keep stops the shrinker from renaming or removing the class and its fields, which Gson finds by
 * reflection. Only Last, PreviousClose, High, Low, Open and Change are non-null with a 0.0
 * default, and any other field stays null when its key is absent. Not every parameter has a
 * default, so Gson creates the object without running the constructor. The 0.0 for a missing key
 * therefore comes from the primitive field's zero value, not from the Kotlin default.
 */
@Keep
data class Quote(
    @SerializedName("Status") val status: String?,
    @SerializedName("Volume") val volume: Double?,
    @SerializedName("Type") val type: String?,
    @SerializedName("Outcome") val outcome: String?,
    @SerializedName("Last") val last: Double = 0.0,
    @SerializedName("LastFormatted") val lastFormatted: FormattedPrice?,
    @SerializedName("ExtendedHoursPrice") val extendedHoursPrice: Double?,
    @SerializedName("ExtendedHoursPriceFormatted") val extendedHoursPriceFormatted: FormattedPrice?,
    @SerializedName("ExtendedHoursType") val extendedHoursType: String?,
    @SerializedName("EasternDateTime") val easternDateTime: String?,
    @SerializedName("PreviousCloseDate") val previousCloseDate: String?,
    @SerializedName("Symbol") val symbol: String?,
    @SerializedName("PreviousClose") val previousClose: Double = 0.0,
    @SerializedName("PreviousCloseFormatted") val previousCloseFormatted: FormattedPrice?,
    @SerializedName("DateTime") val dateTime: String?,
    @SerializedName("High") val high: Double = 0.0,
    @SerializedName("HighFormatted") val highFormatted: FormattedPrice?,
    @SerializedName("LastSize") val lastSize: Int?,
    @SerializedName("Low") val low: Double = 0.0,
    @SerializedName("LowFormatted") val lowFormatted: FormattedPrice?,
    @SerializedName("PercentChange") val percentChange: Double?,
    @SerializedName("ExtendedHoursChange") val extendedHoursChange: Double?,
    @SerializedName("ExtendedHoursChangeFormatted") val extendedHoursChangeFormatted: FormattedPrice?,
    @SerializedName("ExtendedHoursPercentChange") val extendedHoursPercentChange: Double?,
    @SerializedName("ExtendedHoursDateTime") val extendedHoursDateTime: String?,
    @SerializedName("EasternExtendedHoursDateTime") val easternExtendedHoursDateTime: String?,
    @SerializedName("Open") val open: Double = 0.0,
    @SerializedName("OpenFormatted") val openFormatted: FormattedPrice?,
    @SerializedName("Change") val change: Double = 0.0,
    @SerializedName("ChangeFormatted") val changeFormatted: FormattedPrice?,
)
