/*
 * Makes ClickableSpans in the given Spannable respond to touches on an AppCompatTextView. On press
 * it selects the touched link's range as a highlight, and on release it runs that link's onClick.
 * A touch that misses every link clears the selection. It returns true only when a link is hit, so
 * all other touches fall through to the view.
 */
package org.pelnenex.android.activity.util

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TextViewTouchListener(private val spannable: Spannable) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val action = event.action
        if (v !is AppCompatTextView) {
            return false
        }
        val tv = v
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x
            var y = event.y

            // Converts view coordinates to text-layout coordinates by removing padding and adding
            // scroll, so that the offset lookup matches the touched character.
            x = x.toInt() - tv.totalPaddingLeft.toFloat()
            y = y.toInt() - tv.totalPaddingTop.toFloat()

            x += tv.scrollX.toFloat()
            y += tv.scrollY.toFloat()

            val layout = tv.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)

            // When spans overlap at that offset, only the first one is highlighted and clicked.
            val links = spannable.getSpans(off, off, ClickableSpan::class.java)
            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        spannable,
                        spannable.getSpanStart(links[0]), spannable.getSpanEnd(links[0])
                    )
                } else if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(v)
                }
                return true
            } else {
                Selection.removeSelection(spannable)
            }
        }
        return false
    }
}
