/*
 * Gson-readable call timing with two values, against the four of EarningsCallTime.
 */
package org.pelnenex.android.activity.symbol.earnings.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class EarningsLatestCallTime {
    /**
     * Gson matches these lowercase JSON strings, not the constant names.
     */
    @SerializedName("before_market")
    BEFORE_MARKET,
    @SerializedName("after_market")
    AFTER_MARKET;
}
