/*
 * Holds one crypto asset's fundamentals, which Gson fills from snake_case JSON keys named by each
 * @SerializedName. Every property is nullable, so a key that is absent or null leaves that
 * property null. Each 24-hour, 7-day and all-time price extreme comes twice: as a raw Double and
 * as a FormattedPrice read from the matching key with a _formatted suffix. Market cap, valuation,
 * volume and supply figures have only the raw number.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice

@Keep
data class Fundamentals(
    @SerializedName("market_cap")
    val marketCap: Double?,
    @SerializedName("fully_diluted_valuation")
    val fullyDilutedValuation: Double?,
    @SerializedName("volume_24h")
    val volume24h: Double?,
    @SerializedName("circulated_supply")
    val circulatedSupply: Double?,
    @SerializedName("total_supply")
    val totalSupply: Double?,
    @SerializedName("max_supply")
    val maxSupply: Double?,
    @SerializedName("price_24h_high")
    val price24hHigh: Double?,
    @SerializedName("price_24h_high_formatted")
    val price24hHighFormatted: FormattedPrice?,
    @SerializedName("price_24h_low")
    val price24hLow: Double?,
    @SerializedName("price_24h_low_formatted")
    val price24hLowFormatted: FormattedPrice?,
    @SerializedName("price_7d_high")
    val price7dHigh: Double?,
    @SerializedName("price_7d_high_formatted")
    val price7dHighFormatted: FormattedPrice?,
    @SerializedName("price_7d_low")
    val price7dLow: Double?,
    @SerializedName("price_7d_low_formatted")
    val price7dLowFormatted: FormattedPrice?,
    @SerializedName("price_all_time_high")
    val priceAllTimeHigh: Double?,
    @SerializedName("price_all_time_high_formatted")
    val priceAllTimeHighFormatted: FormattedPrice?,
    @SerializedName("price_all_time_low")
    val priceAllTimeLow: Double?,
    @SerializedName("price_all_time_low_formatted")
    val priceAllTimeLowFormatted: FormattedPrice?
)
