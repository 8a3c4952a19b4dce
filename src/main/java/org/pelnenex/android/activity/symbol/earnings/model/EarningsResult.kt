/*
 * Gson maps each JSON string to an enum constant by its @SerializedName, so "N/A" becomes NA. The
 * value property holds the same string for display.
 */
package org.pelnenex.android.activity.symbol.earnings.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class EarningsResult(val value: String) {
    @SerializedName("N/A")
    NA("N/A"),
    @SerializedName("Beat")
    BEAT("Beat"),
    @SerializedName("Missed")
    MISSED("Missed"),
    @SerializedName("Expected")
    EXPECTED("Expected")
}
