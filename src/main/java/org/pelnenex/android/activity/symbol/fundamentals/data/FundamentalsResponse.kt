/*
 * Gson model of the pricedata reply; either field is null when its capitalized key is absent.
 */
package org.pelnenex.android.activity.symbol.fundamentals.data

import com.google.gson.annotations.SerializedName

data class FundamentalsResponse(
    @SerializedName("Fundamentals") val fundamentals: Fundamentals?,
    @SerializedName("Quote") val quote: Quote?
)
