/*
 * Holds one symbol's pricing as parsed by Gson from PascalCase JSON keys: last price, prior close,
 * percent change and extended-hours session data, with FormattedPrice values alongside for
 * display.
 */
package org.pelnenex.android.activity.market.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice

/**
 * Every field is nullable, so a missing key yields null; the last price, percent change and
 * extended-hours numbers and type are var, so holders can overwrite them after parsing while the
 * formatted prices stay fixed.
 */
@Keep
data class TrendingPricingV2(
        @SerializedName("Last")
        var last: Double? = null,
        @SerializedName("LastFormatted")
        val lastFormatted: FormattedPrice?,
        @SerializedName("LastClose")
        val lastClose: Double? = null,
        @SerializedName("LastCloseFormatted")
        val lastCloseFormatted: FormattedPrice?,
        @SerializedName("PercentChange")
        var percentageChange: Double? = null,
        @SerializedName("ExtendedHoursType")
        var extendedHoursType: String?,
        @SerializedName("ExtendedHoursPrice")
        var extendedHoursPrice: Double?,
        @SerializedName("ExtendedHoursPriceFormatted")
        val extendedHoursPriceFormatted: FormattedPrice?,
        @SerializedName("ExtendedHoursPercentChange")
        var extendedHoursPercentChange: Double?,
        @SerializedName("ExtendedHoursChange")
        var extendedHoursChange: Double?
)
