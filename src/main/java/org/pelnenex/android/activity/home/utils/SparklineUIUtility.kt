/*
 * Contract for filling a LineChart with entries as a bare sparkline, given a visible x-range and a
 * color resource resolved through a context.
 */
package org.pelnenex.android.activity.home.utils

import android.content.Context

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry

interface SparklineUIUtility {
    fun updateSparkline(
        entryList: List<Entry>,
        lineMinRange: Float,
        lineMaxRange: Float,
        lineChart: LineChart,
        sparklineColor: Int,
        context: Context
    )
}
