/*
 * Request body for creating an alert on one ticker, carrying its trigger condition and both
 * notification channel flags.
 */
package org.pelnenex.android.activity.pricealert.createalert.model

import com.google.gson.annotations.SerializedName

data class CreateAlertRequest(
    @SerializedName("ticker")
    val ticker : String,
    @SerializedName("ticker_mic")
    val tickerMic: String,
    @SerializedName("trigger")
    val trigger: AlertRequestModel,
    @SerializedName("isEmailActive")
    val isEmailActive : Boolean,
    @SerializedName("isPushActive")
    val isPushActive : Boolean,
)
