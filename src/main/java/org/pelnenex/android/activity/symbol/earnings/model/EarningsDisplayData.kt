/*
 * Earnings values already rendered as strings, plus a non-null EarningsResult.
 */
package org.pelnenex.android.activity.symbol.earnings.model

data class EarningsDisplayData(
        val period: String,
        val estimated: String,
        val reported: String,
        val surprise: String,
        val result: EarningsResult)
