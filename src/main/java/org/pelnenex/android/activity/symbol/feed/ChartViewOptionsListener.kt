/*
 * Applies choices from a chart options bottom tray to the fragment. Each handler dismisses the
 * dialog, replaces fragment.chartPreferences with a copy that changes one field, then hands the
 * result to concatController when it is non-null. The hours choice also cancels pending chart
 * refreshes and requests data again, while the timezone choice updates the root view model and
 * replays the last quote price. All handlers except the chart type one call a feedsViewModel
 * tracking method.
 */
package org.pelnenex.android.activity.symbol.feed

import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartHoursType
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartType
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartTypeListener
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType
import timber.log.Timber

class ChartViewOptionsListener(
    private val dialog: BottomTrayDialog,
    private val fragment: SymbolFeedsFragmentV4
) : ChartTypeListener {

    override fun onHoursTypeSelected(selectedHoursType: ChartHoursType) {
        dialog.dismiss()
        // Copying and assigning keeps the other preference fields intact; MARKET_HOURS gives true,
        // and any other hours type gives false.
        fragment.chartPreferences = fragment.chartPreferences.copy(
            isMarketHoursView = selectedHoursType == ChartHoursType.MARKET_HOURS
        )
        fragment.concatController?.setChartPreferences(fragment.chartPreferences, false)
        // Cancels first, then calls onFeedOpened so that chart data is requested again under the
        // new hours setting.
        fragment.feedsViewModel.cancelChartRefresh()
        fragment.onFeedOpened()
        fragment.feedsViewModel.trackChartHoursOption(fragment.symbol, selectedHoursType)
    }

    override fun onChartTypeSelected(selectedChartType: ChartType) {
        dialog.dismiss()
        fragment.chartPreferences = fragment.chartPreferences.copy(
            drawLineChart = selectedChartType == ChartType.LINE
        )
        fragment.concatController?.setChartPreferences(fragment.chartPreferences)
    }

    override fun onTimezoneSelected(chartTimezone: ChartTimezone) {
        Timber.tag("SymbolFeedsFragmentV4").i("Selected Timezone : ${chartTimezone.value}")
        dialog.dismiss()
        fragment.chartPreferences = fragment.chartPreferences.copy(chartTimezone = chartTimezone)
        fragment.concatController?.setChartPreferences(fragment.chartPreferences, false)
        val rootViewModel = fragment.rootViewModel
        rootViewModel.setChartTimezoneValue(chartTimezone)
        // Skipped when no quote has arrived yet; otherwise the last price is passed in again after
        // the timezone change.
        fragment.quotePrice?.let { rootViewModel.onPriceReceived(it) }
        fragment.feedsViewModel.trackChartTimezoneOption(
            selectedTimezone = chartTimezone
        )
    }

    override fun onMarketCapTypeSelected(selectedMarketCapType: MarketCapType) {
        dialog.dismiss()
        fragment.chartPreferences = fragment.chartPreferences.copy(
            drawMarketCap = selectedMarketCapType == MarketCapType.MARKET_CAP
        )
        fragment.concatController?.setChartPreferences(fragment.chartPreferences)
        fragment.feedsViewModel.trackMarketCapChartOption(
            marketCapType = selectedMarketCapType
        )
    }
}
