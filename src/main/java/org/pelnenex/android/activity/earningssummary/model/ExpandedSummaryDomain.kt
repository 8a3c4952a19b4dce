/*
 * Immutable holder for an expanded summary with its bearish and bullish texts.
 */
package org.pelnenex.android.activity.earningssummary.model

data class ExpandedSummaryDomain(
    val summary: String,
    val bearish: String,
    val bullish: String
)
