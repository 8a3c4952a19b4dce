/*
 * Trigger condition for an alert, written to JSON by Gson under the annotated keys.
 */
package org.pelnenex.android.activity.pricealert.createalert.model

import com.google.gson.annotations.SerializedName

data class AlertRequestModel(
    @SerializedName("indicator")
    val indicator: String,
    @SerializedName("operand")
    val operand: Any,
    @SerializedName("options")
    val options: Options? = null,
    @SerializedName("operator")
    val operator: String,
    @SerializedName("conjunction")
    val conjunction : String? = null
)
