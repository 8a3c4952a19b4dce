/*
 * Holds one stock's earnings entry as read by Gson. @SerializedName maps the snake_case keys
 * last_price and percent_change, @Keep stops code shrinking from renaming the fields, and any
 * absent key stays null.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.common.domain.EarningsTime

@Keep
data class XigniteStock(
    val symbol: String?,
    val date: String?,
    val title: String?,
    val isin: String?,
    val importance: Int?,
    val time: EarningsTime?,
    @SerializedName("last_price")
    val lastPrice: Double?,
    val change: Double?,
    @SerializedName("percent_change")
    val percentChange: Double?,
    val volume: Long?
)
