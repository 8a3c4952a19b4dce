/*
 * Holds the latest earnings report as parsed from JSON by Gson, with each @SerializedName mapping
 * a snake_case key onto a camelCase property. Every field is nullable except showsLatestResults.
 * EPS and revenue figures arrive as strings, while the two surprise values arrive as doubles.
 */
package org.pelnenex.android.activity.symbol.earnings.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsLatestDataDTO(
        @SerializedName("call_date") val callDate: String?,
        @SerializedName("call_time") val callTime: EarningsLatestCallTime?,
        @SerializedName("eps_surprise") val epsSurprise: Double?,
        @SerializedName("estimated_eps") val estimatedEps: String?,
        @SerializedName("estimated_revenue") val estimatedRevenue: String?,
        @SerializedName("fiscal_display") val fiscalDisplay: String?,
        @SerializedName("report_type") val reportType: String?,
        @SerializedName("report_url") val reportUrl: String?,
        @SerializedName("reported_eps") val reportedEps: String?,
        @SerializedName("reported_revenue") val reportedRevenue: String?,
        @SerializedName("revenue_surprise") val revenueSurprise: Double?,
        @SerializedName("shows_latest_results") val showsLatestResults: Boolean,
        @SerializedName("slides_url") val slidesUrl: String?
)
