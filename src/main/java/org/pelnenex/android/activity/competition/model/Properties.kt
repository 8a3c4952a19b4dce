/*
 * Gson model of the display properties nested in each Member under the properties key.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Only avatar and username are non-null; the return, daily return and top-holding fields may
 * arrive as null.
 */
@Keep
data class Properties(
    val avatar: String,
    @SerializedName("daily_twr")
    val dailyTWR: String?,
    @SerializedName("top_holding")
    val topHolding: String?,
    @SerializedName("top_holding_link")
    val topHoldingLink: String?,
    @SerializedName("top_holding_percent")
    val topHoldingPercent: String?,
    val twr: String?,
    val username: String
)
