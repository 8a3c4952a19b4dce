/*
 * Receives the user's choices from the options panel: one method per option group, each called
 * with the value tapped.
 */
package org.pelnenex.android.activity.ui.customviews.chart.options

import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

interface ChartTypeListener {
    fun onChartTypeSelected(chartType: ChartType)
    fun onMarketCapTypeSelected(marketCapType: MarketCapType)
    fun onHoursTypeSelected(chartHoursType: ChartHoursType)
    fun onTimezoneSelected(chartTimezone: ChartTimezone)
}
