/*
 * Groups annual, quarterly and current EPS data, and any part is null when its key is absent.
 */
package org.pelnenex.android.activity.symbol.earnings.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsPerShare(
        @SerializedName("annual") val annualEarnings: List<EarningsCoreData>?,
        @SerializedName("current") val currentEarnings: EarningsCurrentData?,
        @SerializedName("quarterly") val quarterlyEarnings: List<EarningsCoreData>?
)
