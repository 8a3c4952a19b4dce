/*
 * Gson model of market timing: prediction hours, timezones and exchange lists, each keyed by
 * string, plus a Response.
 */
package org.pelnenex.android.activity.market.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.Response

@Keep
data class MarketTiming(
    @SerializedName("prediction_hours") val predictionHours: Map<String, MarketPredictionHours>,
    val timezones: Map<String, String>,
    val exchanges: Map<String, List<String>>,
    val response: Response
)
