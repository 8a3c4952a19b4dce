/*
 * Implements the sparkline contract with MPAndroidChart. It builds one data set from the entries,
 * attaches it to the chart, then hides the grid, axis lines, labels, legend and description and
 * turns off touch, so that only the line remains.
 */
package org.pelnenex.android.activity.home.utils

import android.content.Context

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import javax.inject.Inject

class SparklineUIUtilityImpl @Inject constructor() : SparklineUIUtility {
    // set up the sparkline chart with the given entries and visible range
    override fun updateSparkline(
        entryList: List<Entry>,
        lineMinRange: Float,
        lineMaxRange: Float,
        lineChart: LineChart,
        sparklineColor: Int,
        context: Context
    ) {

        val lineDataSet = LineDataSet(entryList, "Price")
        // The values scale against the left axis, which stays enabled with its line, grid and
        // labels hidden, while the right axis is turned off below.
        lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
        lineDataSet.lineWidth = 1f
        // sparklineColor is a color resource id, not an ARGB value, and it is resolved through the
        // context here.
        lineDataSet.color = ContextCompat.getColor(context, sparklineColor)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)

        val lineData = LineData(lineDataSet)
        lineChart.data = lineData

        lineChart.setDrawGridBackground(false)
        lineChart.setDrawMarkerViews(false)

        val rAxisY = lineChart.axisRight
        rAxisY.isEnabled = false
        rAxisY.setDrawAxisLine(false)

        val lAxisY = lineChart.axisLeft
        lAxisY.setDrawAxisLine(false)
        lAxisY.setDrawGridLines(false)
        lAxisY.setDrawLabels(false)

        val xAxis = lineChart.xAxis
        xAxis.isEnabled = false

        // This is set after the data is assigned, because the visible range is scaled against the
        // chart's x-axis range, which the data determines.
        lineChart.setVisibleXRange(lineMinRange, lineMaxRange)

        val legend = lineChart.legend
        legend.isEnabled = false
        lineChart.setTouchEnabled(false)
        val description = lineChart.description
        description.isEnabled = false
    }
}
