/*
 * Gson model of one dated historical point, carrying market cap, volume and last price, each
 * possibly null.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HistoricalItem(
    @SerializedName("date") val date: String?,
    @SerializedName("market_cap") val marketCap: Double?,
    val volume: Double?,
    @SerializedName("last_price") val lastPrice: Double?
)
