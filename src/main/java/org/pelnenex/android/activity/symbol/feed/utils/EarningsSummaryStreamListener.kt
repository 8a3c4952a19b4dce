/*
 * Turns earnings summary link clicks into stream message clicks. When the summary has a report,
 * its URL is sent to the cell utility's message click listener as an OPEN_PDF click for this
 * message.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryStreamDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain

class EarningsSummaryStreamListener(
    private val stream: EarningsSummaryStreamDomain,
    private val impl: StreamMessageCellUIUtilityImpl,
    private val messageDomain: MessageDomain
) : EarningsSummaryListener {

    override fun onReportUrlClicked(url: String) {

        // The url argument is not used; the report's own URL is sent instead. Nothing happens when
        // there is no report or no listener is set.
        stream.reportDomain?.let {
            // The position is fixed at -1, because this listener is given no list position.
            impl.messageClickListener?.onMessageClicked(
                StreamMessageClickDomain(
                    position = -1,
                    clickType = MessageClickType.OPEN_PDF,
                    messageDomain = messageDomain,
                    url = it.url
                )
            )

        }

    }
}
