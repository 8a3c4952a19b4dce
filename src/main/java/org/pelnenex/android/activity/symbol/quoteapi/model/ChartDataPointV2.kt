/*
 * Holds one chart bar as Gson maps it from JSON: its session and time bounds, open/high/low/close
 * prices both raw and pre-formatted, volume and trade counts, market cap, VWAP and TWAP, and
 * normalized sentiment and message-volume values. Every field is nullable, so absent keys come
 * through as null and callers must check before use.
 */
package org.pelnenex.android.activity.symbol.quoteapi.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2

@Keep
data class ChartDataPointV2(
    @SerializedName("session_type")
    val sessionType: SessionType?,

    @SerializedName("start_time")
    val startTime: String?,

    @SerializedName("end_time")
    val endTime: String?,

    val open: Double?,

    @SerializedName("open_formatted")
    val openFormatted: FormattedPriceV2?,

    val high: Double?,

    @SerializedName("high_formatted")
    val highFormatted: FormattedPriceV2?,

    val low: Double?,

    @SerializedName("low_formatted")
    val lowFormatted: FormattedPriceV2?,

    val close: Double?,

    @SerializedName("close_formatted")
    val closeFormatted: FormattedPriceV2?,

    val volume: Long?,

    @SerializedName("trades_count")
    val tradesCount: Int?,

    @SerializedName("market_cap")
    val marketCap: Double?,

    val vwap: Double?,

    val twap: Double?,

    @SerializedName("sentiment_normalized")
    val sentimentNormalized: Double?,

    @SerializedName("message_volume_normalized")
    val messageVolumeNormalized: Double?
)
