/*
 * Holds one trending symbol as Gson parses it: @SerializedName maps the snake_case JSON keys, and
 * @Keep stops shrinking from renaming the fields Gson matches.
 */
package org.pelnenex.android.activity.market.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrendingSymbolPricingDTO(
    val id: Int,
    val symbol: String,
    @SerializedName("symbol_mic")
    val symbolMic: String?,
    @SerializedName("symbol_display")
    val symbolDisplay: String?,
    @SerializedName("logo_url")
    val logoUrl: String?,
    val title: String,
    @SerializedName("price_data")
    val priceData: TrendingPricingV2?
)
