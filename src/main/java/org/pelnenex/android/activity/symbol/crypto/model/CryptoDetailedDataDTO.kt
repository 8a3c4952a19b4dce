/*
 * Top-level Gson model that pairs a symbol with its asset profile and historical data, all of them
 * nullable.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CryptoDetailedDataDTO(
    val symbol: String?,
    @SerializedName("asset_profile") val assetProfile: AssetProfile?,
    @SerializedName("historical_data") val historicalData: HistoricalData?
)
