/*
 * Data model for the earnings response, deserialized by Gson. @Keep stops shrinking from renaming
 * the fields Gson reads by reflection. Every field is nullable, so any JSON key may be absent.
 */
package org.pelnenex.android.activity.symbol.earnings.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsResponse(
    @SerializedName("EPS")
    val eps: EarningsPerShare?,

    @SerializedName("earnings_call")
    val earningsCall: EarningsCall?,

    val symbol: String?,

    @SerializedName("upcoming_latest_data")
    val latestData: EarningsLatestDataDTO?
)
