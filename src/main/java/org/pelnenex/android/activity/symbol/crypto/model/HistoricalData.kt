/*
 * Gson model holding a series of historical points and the time that series was last updated.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HistoricalData(
    @SerializedName("items") val historicalItems: List<HistoricalItem>?,
    @SerializedName("last_updated") val lastUpdated: String?
)
