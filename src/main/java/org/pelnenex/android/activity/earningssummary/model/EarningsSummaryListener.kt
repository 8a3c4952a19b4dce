/*
 * Callbacks from the earnings summary UI. Only onReportUrlClicked must be implemented, and the
 * rest default to doing nothing.
 */
package org.pelnenex.android.activity.earningssummary.model

import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain

interface EarningsSummaryListener {
    fun onSummaryClosed() {}
    fun onReportUrlClicked(url: String)
    fun onMessageClicked(link: String, message: Message, messageMetaData: MessageMetaDataDomain?) {}
    fun onExpandedChanged(isExpanded: Boolean) {}
    fun onMessageOpened(messageId: String) {}
}
