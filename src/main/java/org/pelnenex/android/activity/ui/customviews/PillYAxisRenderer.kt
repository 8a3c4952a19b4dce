/*
 * Extends the chart library's y axis renderer so that, after the usual axis labels, a rounded pill
 * holding a caller-set label is drawn just right of the content area at the pixel height of a
 * stored value. The chart sets the value through setHighlightValue and the text through setLabel.
 * Until a value is set, only the normal labels appear. getRequiredWidth uses the same text paint
 * and padding as the pill, so the axis can be given room for it.
 */
package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Right y axis renderer that also draws the last price as a filled pill at its height, with the
 * label set by the chart.
 */
class PillYAxisRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    context: Context
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    private val density = context.resources.displayMetrics.density
    private val padding = 4f * density
    private val pillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 11f * density }

    private var highlightValue: Float? = null
    private var label: String = ""

    var fillColor: Int = 0
    var textColor: Int = 0

    fun setHighlightValue(value: Float) {
        highlightValue = value
    }

    fun setLabel(text: String) {
        label = text
    }

    /** Width the axis needs so the pill fits beside the content. */
    fun getRequiredWidth(): Float = textPaint.measureText(label) + 3 * padding

    override fun renderAxisLabels(c: Canvas) {
        super.renderAxisLabels(c)
        val value = highlightValue ?: return
        val pts = floatArrayOf(0f, value)
        mTrans.pointValuesToPixel(pts)
        val left = mViewPortHandler.contentRight() + padding / 2
        val textHeight = textPaint.descent() - textPaint.ascent()
        // The pill is as wide as the text plus one padding on each side and as tall as the text
        // plus one padding, centred on the value's y. At density 2, padding is 8 px, so the pill
        // ends 20 px past the text width, within the 24 px getRequiredWidth adds.
        val rect = RectF(left, pts[1] - textHeight / 2 - padding / 2, left + textPaint.measureText(label) + 2 * padding, pts[1] + textHeight / 2 + padding / 2)
        pillPaint.color = fillColor
        c.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, pillPaint)
        textPaint.color = textColor
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // the value's y.
        c.drawText(label, rect.left + padding, pts[1] - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
