/*
 * Wraps a chart series for one symbol and zoom level: update time, time range, time zone and
 * currency metadata, plus the ChartDataPointV2 list Gson decodes from the data array.
 */
package org.pelnenex.android.activity.symbol.quoteapi.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChartDataResponseDTO(
    val symbol: String?,
    val zoom: String?,

    @SerializedName("last_updated")
    val lastUpdated: String?,

    @SerializedName("time_range")
    val timeRange: TimeRange?,

    @SerializedName("time_location")
    val timeLocation: String?,

    val size: Int?,

    val data: List<ChartDataPointV2>?,

    @SerializedName("currency_code")
    val currencyCode: String?,

    @SerializedName("currency_symbol")
    val currencySymbol: String?,

    @SerializedName("is_late_start")
    val isLateStart: Boolean?
)
