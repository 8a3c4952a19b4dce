/*
 * Parsed alerts list of a response; Gson leaves it null when that key is missing.
 */
package org.pelnenex.android.activity.pricealert.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetAlertsResponse(
    @SerializedName("alerts")
    val alerts: List<Alert>?
)
