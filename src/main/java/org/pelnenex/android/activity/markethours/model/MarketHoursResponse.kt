/*
 * Wraps a market hours reply: a status object plus hours that may be absent.
 */
package org.pelnenex.android.activity.markethours.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarketHoursResponse(
    var response: MarketHoursResponseStatus,
    @SerializedName("market_hours")
    var marketHours: MarketHours?
)
