/*
 * Narrows the chart's combined highlighting to entries whose x lies within one unit of the touched
 * x value.
 */
package org.pelnenex.android.activity.util.chart

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.highlight.CombinedHighlighter
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.abs

class CustomChartHighlighter(chart: CombinedChart) : CombinedHighlighter(chart, chart) {

    override fun getHighlightsAtXValue(xVal: Float, x: Float, y: Float): List<Highlight> {
        // The bound is strict: for xVal 5, an entry at 5.9 stays and one at 6 is dropped.
        return super.getHighlightsAtXValue(xVal, x, y)
            .filter {
                (abs(it.x - xVal) < 1f)
            }.toList()
    }

    companion object
}
