/*
 * Gson model for a report link. The URL is read from either the "url" or the "reportUrl" key.
 */
package org.pelnenex.android.activity.earningssummary.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsSummaryReportDTO(
    val type: String? = null,
    @SerializedName(value = "url", alternate = ["reportUrl"])
    val reportUrl: String? = null,
)
