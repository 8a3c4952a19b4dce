/*
 * Builds a tappable span that hands its own text and optional action back to a listener, and draws
 * as link-coloured text with no underline.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageAction

class CustomClickableSpan(
    private val text: String,
    private val streamMessageAction: StreamMessageAction?,
    private val clickListener: SpanClickListener,
) : ClickableSpan() {

    interface SpanClickListener {
        /**
         * The action may be null, and the span passes it on as given.
         */
        fun onSpanClick(text: String, streamMessageAction: StreamMessageAction?)
    }

    override fun onClick(widget: View) {
        clickListener.onSpanClick(text, streamMessageAction)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // Uses the paint's link colour, so the span takes the TextView's link tint rather than its
        // normal text colour.
        ds.color = ds.linkColor
    }
}
