/*
 * Pairs a stream summary with its message, metadata, display time and report for the symbol
 * screen.
 */
package org.pelnenex.android.activity.earningssummary.model

import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain

data class EarningsSummarySymbolDomain(
    val streamDomain: EarningsSummaryStreamDomain,
    val message: Message,
    val messageMetaDataDomain: MessageMetaDataDomain?,
    val relativeDisplayTime: String?,
    val report: EarningsSummaryReportDomain?,
)
