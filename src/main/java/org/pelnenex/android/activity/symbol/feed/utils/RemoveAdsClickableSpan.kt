/*
 * Builds a tappable span that reports a tap as a STREAM_MAX_AD_REMOVE_DISCLAIMER click for the
 * given message and list position, through the cell utility's message click listener.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import android.text.style.ClickableSpan
import android.view.View
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain

class RemoveAdsClickableSpan(
    private val position: Int,
    private val messageDomain: MessageDomain,
    private val impl: StreamMessageCellUIUtilityImpl
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The listener is read at tap time, so one set after the span was built is still used. If
        // none is set, the tap does nothing.
        impl.messageClickListener?.onMessageClicked(
            StreamMessageClickDomain(
                position = position,
                clickType = MessageClickType.STREAM_MAX_AD_REMOVE_DISCLAIMER,
                messageDomain = messageDomain
            )
        )
    }
}
