/*
 * Bullish or bearish reaction; Gson writes and reads each as the lowercase string in its
 * SerializedName.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class EarningsCallReactionType {
    @SerializedName("bullish")
    BULLISH,
    @SerializedName("bearish")
    BEARISH
}
