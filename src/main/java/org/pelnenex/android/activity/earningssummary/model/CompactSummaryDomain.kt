package org.pelnenex.android.activity.earningssummary.model

/**
 * The short bullish and bearish lines shown outside conversation views.
 */
data class CompactSummaryDomain(
    val bearish: String,
    val bullish: String
)
