/*
 * Alert limits and the indicator and operator lookup tables read from the server's JSON.
 */
package org.pelnenex.android.activity.pricealert.createalert.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertSettings(
    @SerializedName("alertMaxNum")
    val alertMaxNum: Int = 0,
    @SerializedName("currentAlertNum")
    val currentAlertNum: Int = 0,
    @SerializedName("indicators")
    val indicators: Map<String, String>,
    @SerializedName("operators")
    val operators: Map<String, String>,
)
