package org.pelnenex.android.activity.symbol.feed.concat.modules.state

import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

/**
 * Preferences for chart rendering.
 */
data class SymbolChartPreferences(
    val period: Period = Period.ONE_DAY,
    val drawLineChart: Boolean = true,
    val drawMarketCap: Boolean = false,
    val visibleSentiments: List<SymbolChartView.SentimentType> = emptyList(),
    val chartTimezone: ChartTimezone = ChartTimezone.MARKET,
    val isMarketHoursView: Boolean = false,
)
