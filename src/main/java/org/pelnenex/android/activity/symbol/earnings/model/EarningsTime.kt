/*
 * Holds a display-ready date string, plus an optional icon value and call time.
 */
package org.pelnenex.android.activity.symbol.earnings.model

data class EarningsTime(
    val dateToDisplay: String,
    val prePostMarketIcon: Int?,
    val earningsCallTime: EarningsCallTime?,
)
