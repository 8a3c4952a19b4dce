/*
 * Carries one stock's percent change from previous close, quote date, details and fundamentals, as
 * parsed from JSON.
 */
package org.pelnenex.android.activity.topchangers.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopTurnerStock(
    @SerializedName("percent_change_from_previous_close")
    val percentChangeFromPreviousClose: Double? = null,

    @SerializedName("quote_date")
    val quoteDate: String? = null,

    val stock: StockDetails? = null,
    val fundamentals: Fundamentals? = null
)
