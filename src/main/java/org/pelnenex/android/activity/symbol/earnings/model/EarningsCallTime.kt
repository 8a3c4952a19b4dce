/*
 * Four call timings: before, during or after market, or unspecified.
 */
package org.pelnenex.android.activity.symbol.earnings.model

enum class EarningsCallTime {
    BEFORE_MARKET, DURING_MARKET, AFTER_MARKET, UNSPECIFIED
}
