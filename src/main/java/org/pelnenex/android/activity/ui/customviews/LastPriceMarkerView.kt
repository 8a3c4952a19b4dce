/*
 * A chart marker that shows the highlighted entry's y value as a label pinned to the chart's right
 * edge. The charting library calls refreshContent to set the text, getOffset to shift the marker,
 * and draw with the entry's position. Touches on the marker are also reported to DetectTouchUtils
 * before normal dispatch.
 */
package org.pelnenex.android.activity.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

import org.pelnenex.android.activity.R

/**
 * Last price marker view to display last price label on Y axis
 */
@SuppressLint("ViewConstructor", "ForceSafedkCall")
class LastPriceMarkerView(context: Context) : MarkerView(context, R.layout.last_price_marker) {
    /**
     * Label resolved once at construction from the marker layout.
     */
    private val valueText: TextView

    init {
        valueText = findViewById(R.id.tvContent)
    }

    @SuppressLint("ForceSafedkCall")
    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        // Reports each touch to DetectTouchUtils, tagged with the charting library's package, then
        // returns the normal dispatch result.
        DetectTouchUtils.viewOnTouch("com.github.mikephil.charting", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Pin the marker to the right edge of the chart when the chart is available
        val x: Float = chartView?.let { it.width.toFloat() - width } ?: posX
        // With a chart 1080 px wide and a marker 200 px wide, x is 880, so the marker's right edge
        // sits on the chart's right edge; posX is used only when there is no chart.
        super.draw(canvas, x, posY)
    }

    override fun getOffset(): MPPointF {
        // A zero x offset keeps that pinned x. An offset of minus half the height centres the
        // label vertically on the entry, e.g. a 40 px tall marker is drawn 20 px above posY.
        return MPPointF(0f, -height.toFloat() / 2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (false) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun refreshContent(entry: Entry, highlight: Highlight?) {
        // The text is set before super.refreshContent so the library measures and lays out the new
        // text.
        valueText.text = context.getString(R.string.chart_rounded_price_no_currency, entry.y)

        super.refreshContent(entry, highlight)
    }
}
