package org.pelnenex.android.activity.home.customviews.watchlist.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Sparkline model for charting
 */
@Keep
data class SparklineDataPointsResponse(
    val symbol: String?,
    val zoom: String?,
    @SerializedName("last_updated") val lastUpdated: String?,
    @SerializedName("time_location") val timeLocation: String?,
    val size: Int?,
    val data: List<SparklineDTO>?
)
