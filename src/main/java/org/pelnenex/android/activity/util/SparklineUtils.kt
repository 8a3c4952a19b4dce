/*
 * Turns per-symbol price series into small line charts. attachSparklineFloats copies the "Close"
 * values from a sparkline response into each SymbolPrices entry's sparklineFloat list.
 * drawSparkline plots such a list on a LineChart with axes, labels, legend and touch turned off.
 * When a previous close is given, createPreviousCloseLine adds it as a dotted limit line on the
 * left axis.
 */
package org.pelnenex.android.activity.util

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.model.SparklineResponse
import org.pelnenex.android.activity.model.symbol.SymbolPrices

object SparklineUtils {

    /**
     * A previous close of zero yields null, so no reference line is drawn for it. The 1f/5f
     * pattern gives short dashes with wide gaps.
     */
    private fun createPreviousCloseLine(context: Context, prevClose: Float): LimitLine? {
        if (prevClose == 0f)
            return null

        return LimitLine(prevClose).apply {
            lineWidth = 1f
            enableDashedLine(1f, 5f, 0f)
            lineColor = ContextCompat.getColor(context, R.color.chart_intraday_close_line)
        }
    }

    fun drawSparkline(
        sparklineFloat: List<Number>?,
        lineChart: LineChart,
        sparklineColor: Int,
        prevClose: Float?,
        context: Context?
    ) {

        // A null or empty series hides the chart rather than drawing an empty one.
        if (sparklineFloat == null || sparklineFloat.isEmpty()) {
            lineChart.visibility = View.GONE
            return
        }

        val sparkLineEntries: ArrayList<Entry> = ArrayList()
        // Zero values are dropped, but each kept value keeps its index as its x, so gaps stay in
        // place. For example, [10, 0, 12] gives entries (0, 10) and (2, 12), and the line joins
        // them across x = 1.
        for (i in sparklineFloat.indices) {
            val `val` = sparklineFloat[i].toFloat()
            if (`val` != 0f) {
                sparkLineEntries.add(Entry(i.toFloat(), `val`))
            }
        }

        val sparkLineDataSet = LineDataSet(sparkLineEntries, "Price")
        sparkLineDataSet.axisDependency = YAxis.AxisDependency.LEFT
        sparkLineDataSet.lineWidth = 1f
        sparkLineDataSet.color = sparklineColor
        sparkLineDataSet.setDrawCircles(false)
        sparkLineDataSet.setDrawValues(false)

        val sparkLineDataSets: ArrayList<ILineDataSet> = ArrayList()
        sparkLineDataSets.add(sparkLineDataSet)

        // Old limit lines are cleared only when both prevClose and context are present. Otherwise,
        // lines already on the axis stay.
        prevClose?.let {
            if (context != null) {
                val prevCloseLimit = createPreviousCloseLine(context, it)
                lineChart.axisLeft.removeAllLimitLines()
                prevCloseLimit?.let { pl ->
                    lineChart.axisLeft.addLimitLine(pl)
                }
            }
        }

        lineChart.data = LineData(sparkLineDataSets)
        lineChart.setDrawGridBackground(false)
        lineChart.setDrawMarkerViews(false)
        lineChart.axisRight.isEnabled = false
        lineChart.axisRight.setDrawAxisLine(false)
        lineChart.axisLeft.setDrawAxisLine(false)
        lineChart.axisLeft.setDrawGridLines(false)
        lineChart.axisLeft.setDrawLabels(false)
        lineChart.xAxis.isEnabled = false
        // The visible x range uses the full input size, including the dropped zeros, so the whole
        // index span is shown.
        lineChart.setVisibleXRange(0f, sparklineFloat.size.toFloat())
        lineChart.legend.isEnabled = false
        lineChart.setTouchEnabled(false)
        lineChart.description.isEnabled = false
        lineChart.visibility = View.VISIBLE
    }

    fun attachSparklineFloats(
        symbolPricesMap: HashMap<String, SymbolPrices>?,
        sparklineResponse: SparklineResponse?,
    ) {
        if (symbolPricesMap == null || sparklineResponse == null)
            return

        for (symbol in symbolPricesMap.keys) {
            val symbolSparkline = sparklineResponse[symbol]
            // Only a value whose runtime class is exactly ArrayList is read. Symbols missing from
            // the response, or holding another type, keep their previous sparklineFloat.
            if (symbolSparkline != null && symbolSparkline.javaClass == ArrayList::class.java) {
                val symbolSparklineList = symbolSparkline as ArrayList<Map<String, Any>>
                val symbolPrices = symbolPricesMap[symbol]
                if (symbolPrices != null) {
                    // The list is replaced before filling, so earlier points for this symbol never
                    // mix with the new ones.
                    symbolPrices.sparklineFloat = ArrayList()
                    for (spiMap in symbolSparklineList) {
                        // A point without a "Close" value is skipped and the loop goes on.
                        val value = spiMap["Close"] as Double? ?: continue
                        val valueFloat = value.toFloat()
                        symbolPrices.sparklineFloat.add(valueFloat)
                    }
                }
            }
        }
    }
}
