/*
 * Gson model of an asset profile holding global prices, info, fundamentals and a last-updated
 * string, any of which may be absent.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssetProfile(
    @SerializedName("global_prices") val globalPrices: List<GlobalPrice>?,
    val info: Info?,
    val fundamentals: Fundamentals?,
    @SerializedName("last_updated") val lastUpdated: String?
)
