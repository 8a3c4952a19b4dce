/*
 * Bundles a chart's period, line, market cap, sentiment, timezone and market-hours settings. It is
 * stored inside RetainedChartSettingsData, and chartTimezone stays nullable even though it
 * defaults to MARKET.
 */
package org.pelnenex.android.activity.ui.customviews.chart.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView

@Keep
data class RetainedChartSettings(
    val period: Period,
    val drawLine: Boolean,
    val drawMarketCap: Boolean = false,
    val sentimentTypes: List<SymbolChartView.SentimentType>,
    val chartTimezone: ChartTimezone? = ChartTimezone.MARKET,
    val isMarketHoursView: Boolean = false,
)
