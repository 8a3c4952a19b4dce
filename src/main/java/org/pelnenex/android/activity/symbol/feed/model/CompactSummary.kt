/*
 * Groups an optional summary with optional bearish and bullish entry lists.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class CompactSummary(
    val summary: EarningsSummaryBody?,
    val bearish: List<EarningsSummaryBody>?,
    val bullish: List<EarningsSummaryBody>?
)
