/*
 * Holds one stock's earnings report as Gson builds it from JSON: earnings-per-share and revenue
 * figures, call timing, and fiscal period. The figures arrive as nullable strings, so any parsing
 * into numbers is left to the code that reads them.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsReport(
        val id: Int,
        @SerializedName("stock_id") val stockId: Int,
        @SerializedName("eps_actual") val epsActual: String?,
        @SerializedName("eps_result") val epsResult: String?,
        @SerializedName("eps_estimate") val epsEstimate: String?,
        @SerializedName("eps_surprise") val epsSurprise: String?,
        @SerializedName("revenue_estimate") val revenueEstimate: String?,
        @SerializedName("revenue_actual") val revenueActual: String?,
        @SerializedName("revenue_result") val revenueResult: String?,
        @SerializedName("revenue_surprise") val revenueSurprise: String?,
        @SerializedName("call_date") val callDate: String?,
        @SerializedName("call_source") val callSource: String?,
        @SerializedName("call_time") val callTime: String?,
        @SerializedName("fiscal_period") val fiscalPeriod: Int,
        @SerializedName("fiscal_year") val fiscalYear: Int,
        @SerializedName("fiscal_display") val fiscalDisplay: String?,
        @SerializedName("remote_state") val remoteState: String?
)
