/*
 * Defines suspend hooks that report chart option changes to analytics: the market-hours toggle for
 * a symbol, the price or market-cap metric, and the selected timezone.
 */
package org.pelnenex.android.activity.ui.customviews.chart.analytics

import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartHoursType
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType

interface ChartOptionsAnalytics {
    suspend fun trackMarketHoursToggle(symbol: String, chartHoursType: ChartHoursType)
    suspend fun trackMetricUpdate(type: MarketCapType)
    suspend fun trackTimezoneUpdate(selectedTimezone: ChartTimezone)
}
