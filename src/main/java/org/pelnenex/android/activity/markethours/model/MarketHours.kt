/*
 * Holds one market hours record parsed by Gson from snake_case JSON keys; is_open is an integer
 * and each time is raw, nullable text.
 */
package org.pelnenex.android.activity.markethours.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarketHours(
    @SerializedName("is_open")
    var isOpen: Int = 0,
    @SerializedName("prev_open")
    var prevOpen: String?,
    @SerializedName("prev_close")
    var prevClose: String?,
    @SerializedName("today_open")
    var todayOpen: String?,
    @SerializedName("today_close")
    var todayClose: String?,
    @SerializedName("next_open")
    var nextOpen: String?,
    @SerializedName("next_close")
    var nextClose: String?
)
