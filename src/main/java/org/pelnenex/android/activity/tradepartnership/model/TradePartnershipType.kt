/*
 * Gson maps the JSON partner names to these constants through @SerializedName, and @Keep keeps
 * them through code shrinking.
 */
package org.pelnenex.android.activity.tradepartnership.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TradePartnershipType {
    @SerializedName("spotdog")
    SPOT_DOG,
    @SerializedName("etoro")
    ETORO,
    @SerializedName("gemini")
    GEMINI,
    @SerializedName("unknown")
    UNKNOWN
}
