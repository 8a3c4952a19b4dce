/*
 * Holds one quote snapshot that Gson parses from JSON, pairing each raw number with a
 * FormattedPriceV2 for display. Every field is nullable, so any missing key stays null.
 */
package org.pelnenex.android.activity.symbol.quoteapi.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2

@Keep
data class Combined(
    @SerializedName("is_valid") val isValid: Boolean?,
    val price: Double?,
    @SerializedName("price_formatted") val priceFormatted: FormattedPriceV2?,
    val change: Double?,
    @SerializedName("change_formatted") val changeFormatted: FormattedPriceV2?,
    @SerializedName("percent_change") val percentChange: Double?,
    val timestamp: String?,
)
