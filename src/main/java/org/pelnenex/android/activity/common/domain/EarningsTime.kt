/*
 * Earnings-report timing values. Gson maps the API strings through SerializedName, and apiValue
 * keeps the same string for code.
 */
package org.pelnenex.android.activity.common.domain

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class EarningsTime(val apiValue: String) {
    @SerializedName("Pre-Market")
    PRE_MARKET(apiValue = "Pre-Market"),
    @SerializedName("After Hours")
    AFTER_HOURS(apiValue = "After Hours"),
    @SerializedName("unsupported")
    UNSUPPORTED(apiValue = "unsupported"),
}
