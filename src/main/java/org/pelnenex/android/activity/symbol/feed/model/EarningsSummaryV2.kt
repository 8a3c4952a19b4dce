/*
 * Same shape as EarningsSummaryV1, plus an optional report from the earnings-summary package.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryReportDTO

@Keep
data class EarningsSummaryV2(
    val type: String,
    val compact: CompactSummary?,
    val expanded: ExpandedSummary?,
    val discussion: Discussion,
    val report: EarningsSummaryReportDTO?
)
