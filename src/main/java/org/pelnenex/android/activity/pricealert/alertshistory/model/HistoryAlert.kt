/*
 * One alert as parsed by Gson: the JSON keys "ticker", "_id" and "name" map to renamed properties,
 * and the others match by name.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HistoryAlert(
    @SerializedName(value = "ticker") val symbol: String,
    @SerializedName(value = "_id") val id: String,
    @SerializedName(value = "name") val name: String,
    val triggered: List<Triggered>,
    val triggeredAt: String
)
