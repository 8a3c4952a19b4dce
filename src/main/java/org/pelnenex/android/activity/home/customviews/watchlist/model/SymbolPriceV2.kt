/*
 * Holds one quote for a symbol as read from JSON, mapping each wire key to a nullable property
 * through Gson's SerializedName, so a missing key leaves that value null. Raw numbers such as
 * last, change and high are Doubles, and most have a matching FormattedPrice property for display.
 * Dates and times stay as raw strings with no parsing here. Parcelize generates the Parcelable
 * code, so an instance can travel in a Bundle or Intent.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops the shrinker from renaming these properties, which Gson fills by reflection. Gson
 * matches keys case-sensitively, so "Symbol" and "symbol" fill symbolBig and symbol separately,
 * and either one may be null. Deprecated makes the compiler warn at every use site.
 */
@Keep
@Parcelize
@Deprecated("we have v3 api")
data class SymbolPriceV2(
    @SerializedName("Identifier") val identifier: String?,
    @SerializedName("PreviousCloseDate") val previousCloseDate: String?,
    @SerializedName("DateTime") val dateTime: String?,
    @SerializedName("UTCOffset") val utcOffset: String?,
    @SerializedName("Low") val low: Double?,
    @SerializedName("LowFormatted") val lowFormatted: FormattedPrice? = null,
    @SerializedName("ExtendedHoursPercentChange") val extendedHoursPercentChange: Double?,
    @SerializedName("ExtendedHoursDateTime") val extendedHoursDateTime: String?,
    @SerializedName("Type") val type: String?,
    @SerializedName("Outcome") val outcome: String?,
    @SerializedName("ExtendedHoursPrice") val extendedHoursPrice: Double?,
    @SerializedName("ExtendedHoursPriceFormatted") val extendedHoursPriceFormatted: FormattedPrice? = null,
    @SerializedName("EasternDateTime") val easternDateTime: String?,
    @SerializedName("EasternExtendedHoursDateTime") val easternExtendedHoursDateTime: String?,
    @SerializedName("Symbol") val symbolBig: String?,
    @SerializedName("symbol") val symbol: String?,
    @SerializedName("PreviousClose") val previousClose: Double?,
    @SerializedName("PreviousCloseFormatted") val previousCloseFormatted: FormattedPrice? = null,
    @SerializedName("Volume") val volume: Double?,
    @SerializedName("PercentChange") val percentChange: Double?,
    @SerializedName("Change") val change: Double?,
    @SerializedName("ChangeFormatted") val changeFormatted: FormattedPrice? = null,
    @SerializedName("Last") val last: Double?,
    @SerializedName("LastFormatted") val lastFormatted: FormattedPrice? = null,
    @SerializedName("ExtendedHoursType") val extendedHoursType: String?,
    @SerializedName("ISO8601") val iso8601: String?,
    @SerializedName("High") val high: Double?,
    @SerializedName("HighFormatted") val highFormatted: FormattedPrice? = null,
    @SerializedName("ExtendedHoursChange") val extendedHoursChange: Double?,
    @SerializedName("ExtendedHoursChangeFormatted") val extendedHoursChangeFormatted: FormattedPrice? = null,
    @SerializedName("Open") val open: Double?,
    @SerializedName("OpenFormatted") val openFormatted: FormattedPrice? = null
) : Parcelable
