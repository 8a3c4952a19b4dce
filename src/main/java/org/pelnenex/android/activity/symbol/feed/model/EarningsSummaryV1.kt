/*
 * Earnings summary item: type tag, optional compact and expanded forms, required discussion.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class EarningsSummaryV1(
    val type: String,
    val compact: CompactSummary?,
    val expanded: ExpandedSummary?,
    val discussion: Discussion
)
