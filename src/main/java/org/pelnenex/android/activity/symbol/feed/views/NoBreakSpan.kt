/*
 * Marks a text range as wrap-together while leaving paint and measurement untouched, since both
 * update methods do nothing.
 */
package org.pelnenex.android.activity.symbol.feed.views

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.WrapTogetherSpan

class NoBreakSpan : MetricAffectingSpan(), WrapTogetherSpan {
    override fun updateDrawState(tp: TextPaint) {}
    override fun updateMeasureState(tp: TextPaint) {}
}
