package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarketCapChartDTO(
    val symbol: String?,
    val zoom: String?,
    @SerializedName("last_updated") val lastUpdated: String?,
    @SerializedName("time_range") val timeRange: MarketCapTimeRangeDTO?,
    val data: MutableList<MarketCapDataPointDTO>?,
)
