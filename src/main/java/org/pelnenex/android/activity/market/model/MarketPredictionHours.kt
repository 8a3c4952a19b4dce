/*
 * Gson model with one PredictionTime per horizon; SerializedName maps the snake_case JSON keys.
 */
package org.pelnenex.android.activity.market.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarketPredictionHours(
    @SerializedName("next_day") val nextDay: PredictionTime,
    @SerializedName("next_week") val nextWeek: PredictionTime,
    @SerializedName("next_month") val nextMonth: PredictionTime,
)
