/*
 * Outer wrapper whose single settings key holds the AlertSettings payload.
 */
package org.pelnenex.android.activity.pricealert.createalert.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PriceAlertSettings(
    @SerializedName("settings")
    val settings: AlertSettings
)
