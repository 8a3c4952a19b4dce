/*
 * Gson target for a trending rank response. Fields are nullable because absent JSON keys stay
 * null, and @Keep protects the field names Gson reads by reflection.
 */
package org.pelnenex.android.activity.symbol.whytrending.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrendingRankDTO(
    val all: Int?,
    val region: Int?,
    val exchange: Int?,
    val summary: String?,
    @SerializedName("class_equity") val classEquity: Int?,
    @SerializedName("summary_at") val summaryGeneratedAt :String?
)
