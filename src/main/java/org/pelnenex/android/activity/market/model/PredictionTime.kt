/*
 * Gson model of one window: open, close and prediction deadline, all raw strings.
 */
package org.pelnenex.android.activity.market.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PredictionTime(
    val open: String,
    val close: String,
    @SerializedName("prediction_deadline") val predictionDeadline: String
)
