/*
 * Shows text with one clickable, non-underlined substring that runs the given action.
 */
package org.pelnenex.android.activity.util.extensions

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

inline fun AppCompatTextView.setTextWithClickableSpan(
    text: String,
    clickableText: String,
    crossinline action: () -> Unit
) {
    val spannableString = SpannableString(text)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            action()
        }

        override fun updateDrawState(drawState: TextPaint) {
            super.updateDrawState(drawState)
            // Keeps the link colour set by super but drops the underline.
            drawState.isUnderlineText = false
        }
    }
    // Only the first occurrence becomes clickable. An empty clickableText matches at 0 and gives a
    // zero-length span.
    val startIndex = text.indexOf(clickableText)
    if (startIndex != -1) {
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + clickableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannableString)
        // Without LinkMovementMethod the span receives no clicks. The transparent highlight hides
        // the tap background.
        movementMethod = LinkMovementMethod.getInstance()
        setHighlightColor(Color.TRANSPARENT)
    } else {
        setText(text)
    }
}
