/*
 * Models one company entry in an earnings calendar, read from JSON by Gson.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.common.domain.EarningsTime

@Keep
data class StockV2(
    val symbol: String?,
    @SerializedName("title")
    val companyName: String?,
    val id: Int,
    val date: String? = null,
    val isin: String? = null,
    val importance: Int? = null,
    val time: EarningsTime? = null,
    @SerializedName("last_price")
    val lastPrice: Double? = null,
    val change: Double? = null,
    @SerializedName("percent_change")
    val percentChange: Double? = null,
    val volume: Long? = null,
)
