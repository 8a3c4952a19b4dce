/*
 * Models a socket message: a type string paired with optional market hours.
 */
package org.pelnenex.android.activity.markethours.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SocketMarketHours(
    var type: String?,
    @SerializedName("market_hours")
    var marketHours: MarketHours?
)
