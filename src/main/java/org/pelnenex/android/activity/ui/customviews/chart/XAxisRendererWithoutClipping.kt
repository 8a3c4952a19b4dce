/*
 * Draws MPAndroidChart x-axis labels so that labels near the left or right edge stay inside the
 * content area instead of being cut off. Label positions are converted from values to pixels,
 * labels anchored outside the viewport are skipped, and the rest are shifted inward just enough to
 * fit their measured width.
 */
package org.pelnenex.android.activity.ui.customviews.chart

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class XAxisRendererWithoutClipping(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled
        // Interleaved x/y pairs as pointValuesToPixel expects; only the even x slots are filled,
        // from centered entries when centering is on, and the y slots stay 0.
        val positions = FloatArray(mXAxis.mEntryCount * 2)
        var i = 0
        while (i < positions.size) {
            // only fill x values
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2]
            } else {
                positions[i] = mXAxis.mEntries[i / 2]
            }
            i += 2
        }
        mTrans.pointValuesToPixel(positions)
        val mAxisLabelPaint = mAxisLabelPaint
        val bounds = mViewPortHandler.contentLeft()
        val usableBounds = mViewPortHandler.contentRight()
        i = 0
        while (i < positions.size) {
            var liX = positions[i]
            val xAxisValueIndex = i / 2

            // shift labels back inside the content area so they are not clipped at the edges
            if (mViewPortHandler.isInBoundsX(liX)) {
                val label =
                    mXAxis.valueFormatter.getAxisLabel(mXAxis.mEntries[xAxisValueIndex], mXAxis)
                val labelWidthBy2 = Utils.calcTextWidth(mAxisLabelPaint, label) / 2
                // Example: with contentLeft 20, a label anchored at 30 and 40 wide has half-width
                // 20; its left edge at 10 falls before 20, so the label moves to 40 and starts
                // exactly at the edge.
                if (liX - labelWidthBy2 < bounds) {
                    liX = bounds + labelWidthBy2
                } else if (liX + labelWidthBy2 > usableBounds) {
                    liX = usableBounds - labelWidthBy2
                }
                drawLabel(c, label, liX, pos, anchor, labelRotationAngleDegrees)
            }

            i += 2
        }
    }
}
