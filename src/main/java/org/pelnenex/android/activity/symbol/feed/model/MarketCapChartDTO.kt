/*
 * Gson model of a market-cap chart response; @SerializedName maps the snake_case JSON keys onto
 * camelCase properties.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.symbol.quoteapi.model.TimeRange

@Keep
data class MarketCapChartDTO(
    val symbol: String?,
    val zoom: String?,
    @SerializedName("last_updated") val lastUpdated: String?,
    @SerializedName("time_range") val timeRange: TimeRange?,
    val data: MutableList<MarketCapDataPointDTO>?,
)
