/*
 * Contract for turning tokenized message bodies into stream messages with actions, and for
 * building Fresco DraweeSpans that show remote images inline in text; by default the span image is
 * circular and center-cropped.
 */
package org.pelnenex.android.activity.util

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.span.DraweeSpan
import org.pelnenex.android.activity.symbol.feed.model.MessageSentiment
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageWithActionParam
import org.pelnenex.android.activity.symbol.feed.model.TokenizedEntry

interface DraweeSpanUtility {
    fun createMessageWithActions(
        tokenizedBody: List<TokenizedEntry>?,
        messageSentiment: MessageSentiment?,
        isLogosOnCashtagsInStreamsEnabled: Boolean
    ): StreamMessageWithActionParam

    fun createFrescoDraweeSpan(
        imageUrl: String,
        asCircle: Boolean = true,
        scaleType: ScalingUtils.ScaleType = ScalingUtils.ScaleType.CENTER_CROP,
        verticalAlignment: Int = 2
    ): DraweeSpan
}
