/*
 * Gson maps four snake_case JSON keys onto these flags; because every parameter has a default, a
 * missing key leaves its flag false.
 */
package org.pelnenex.android.activity.symbol.root.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Features(
    @SerializedName("alerts_price")
    val isPriceAlertSupported: Boolean = false,
    @SerializedName("social_data")
    val hasSocialData: Boolean = false,
    @SerializedName("trending_messages")
    val hasTrendingMessages: Boolean = false,
    @SerializedName("earnings")
    val isEarningsEnabled: Boolean = false,
)
