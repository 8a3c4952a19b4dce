package org.pelnenex.android.activity.ui.customviews

import com.github.mikephil.charting.highlight.CombinedHighlighter
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.abs

class CustomChartHighlighter protected constructor() : CombinedHighlighter(null, null) {
    override fun getHighlightsAtXValue(xVal: Float, x: Float, y: Float): List<Highlight> {
        // get all possible highlights based on the x-value
        val highlights = super.getHighlightsAtXValue(xVal, x, y)
        // create an empty list to hold all valid candidates
        val closestValues: MutableList<Highlight> = ArrayList()
        for (highlight in highlights) {
            // check if the highlight lies within touch distance
            if (abs(highlight.x - xVal) < 1) closestValues.add(highlight)
        }
        return closestValues.toList()
    }

    companion object
}
