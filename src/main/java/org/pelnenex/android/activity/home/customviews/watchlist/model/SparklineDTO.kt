/*
 * Holds one sparkline point parsed by Gson: a raw close price, its formatted form and a timestamp,
 * all nullable.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SparklineDTO(
    val close: Double?,
    @SerializedName("close_formatted") val closeFormatted: FormattedPriceV2?,
    val timestamp: String?
)
