/*
 * One Gson-mapped chart point holding the market cap, the volume, and the start and end times as
 * strings.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarketCapDataPointDTO(
    @SerializedName("market_cap") val marketCap: Float,
    val volume: Double,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
)
