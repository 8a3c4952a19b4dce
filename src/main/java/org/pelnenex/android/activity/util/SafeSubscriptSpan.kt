package org.pelnenex.android.activity.util

import android.text.TextPaint
import android.text.style.SubscriptSpan

/**
 * Subscript for the zero count of small prices: shrinks the digits and lowers them by a share of
 * the text size, so the shifted run stays inside the line instead of below its descent.
 */
class SafeSubscriptSpan : SubscriptSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        applySubscript(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applySubscript(textPaint)
    }

    private fun applySubscript(textPaint: TextPaint) {
        val shift = (textPaint.textSize * SHIFT_RATIO).toInt()
        textPaint.textSize = textPaint.textSize * SIZE_RATIO
        textPaint.baselineShift += shift
    }

    private companion object {
        const val SIZE_RATIO = 0.7f
        const val SHIFT_RATIO = 0.15f
    }
}
