/*
 * Earnings summary for a message stream: compact and expanded views, comment count, title
 * resource, link and optional report.
 */
package org.pelnenex.android.activity.earningssummary.model

import androidx.annotation.StringRes
import org.pelnenex.android.activity.model.Message

data class EarningsSummaryStreamDomain(
    val compact: CompactSummaryDomain,
    val expanded: ExpandedSummaryDomain,
    val commentCount: String,
    @StringRes val titleResId: Int,
    val link: String?,
    val message: Message,
    val reportDomain: EarningsSummaryReportDomain? = null
)
