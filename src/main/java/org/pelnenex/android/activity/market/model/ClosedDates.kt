/*
 * Gson model pairing excluded date strings with the next-day PredictionTime.
 */
package org.pelnenex.android.activity.market.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClosedDates(
    val exclude: List<String>,
    @SerializedName("next_day") val nextDay: PredictionTime
)
