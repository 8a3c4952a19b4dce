/*
 * Expanded earnings summary: an id, an optional main body, and optional bearish and bullish lists.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class ExpandedSummary(
    val id: Int,
    val summary: EarningsSummaryBody?,
    val bearish: List<EarningsSummaryBody>?,
    val bullish: List<EarningsSummaryBody>?
)
