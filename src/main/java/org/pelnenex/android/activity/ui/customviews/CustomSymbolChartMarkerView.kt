/*
 * Chart marker that shows the x label and, when given, a y label for the highlighted entry, pinned
 * to the top of the chart. The chart calls refreshContent with the highlighted entry to update the
 * labels, then draw with the touch position; draw centers the marker on that point and clamps it
 * inside chartWidth. Touch events are also reported to a touch-detection utility before normal
 * dispatch.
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
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute

@SuppressLint("ViewConstructor")
class CustomSymbolChartMarkerView(
    context: Context?,
    layoutResource: Int,
    private val xAxisValues: List<String>,
    private val yAxisDisplayValues: List<String>?,
    private val chartWidth : Int
) : MarkerView(context, layoutResource) {

    private val xValueView: TextView = findViewById(R.id.tv_xValue)
    private val yValueView: TextView = findViewById(R.id.tv_yValue)

    var circleEnabled = true

    private fun updateYLabel() {
        yValueView.hide()
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // The x label's width is used as the marker width for centering. Example: posX 10 with
        // width 60 gives newX -20, clamped to 0; with chartWidth 300, posX 290 gives 260, clamped
        // to 240.
        val tvWidth = xValueView.width.toFloat()
        var newX = posX - tvWidth / 2f
        if (newX < 0) {
            newX = 0f
        } else {
            if (newX > chartWidth - tvWidth) {
                newX = chartWidth - tvWidth
            }
        }
        // The y position is forced to 0, so the marker sits at the top edge whatever the point's
        // height.
        super.draw(canvas, newX, 0f)
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch(
            "com.github.mikephil.charting",
            this,
            me)
        return super.dispatchTouchEvent(me)
    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (false) {
            setMeasuredDimension(0, 0)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
            // The entry's x value is truncated to an index into the label lists, so x values are
            // expected to be item positions; an index beyond xAxisValues leaves both labels
            // unchanged.
            val xIndex = e.x.toInt()
            if (xIndex < xAxisValues.size) {
                xValueView.text = xAxisValues[xIndex]
                // yAxisDisplayValues is indexed with the same index, so it must be at least as
                // long as xAxisValues; when it is null, the fallback passed to orElseCompute hides
                // the y label.
                yAxisDisplayValues?.let {
                    yValueView.text = it[xIndex]
                }.orElseCompute(::updateYLabel)
            }
            super.refreshContent(e, highlight)
    }
}
