/*
 * Reacts to picks in the chart options tray. Each pick closes the dialog, pushes the new type into
 * the fragment's stream adapter, then copies that adapter's chart settings back onto the fragment.
 * Both handlers share this sequence, and only the market-cap handler also tells the feed view
 * model.
 */
package org.pelnenex.android.activity.symbol.feed

import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartType
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartTypeListener
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType

internal class ChartOptionsTypeListener(
    private val dialog: BottomTrayDialog,
    private val fragment: SymbolFeedsFragmentV2,
) : ChartTypeListener {

    override fun onChartTypeSelected(chartType: ChartType) {
        dialog.dismiss()
        // Line charts keep auto refresh on and candlesticks turn it off, but the value is applied
        // only when the adapter has chart settings.
        val isAutoRefreshEnabled = when (chartType) {
            ChartType.LINE -> true
            ChartType.CANDLESTICK -> false
        }
        // If the adapter is null, the pick does nothing beyond closing the dialog.
        fragment.symbolStreamAdapterV2?.let { streamAdapter ->
            streamAdapter.setChartType(chartType)
            streamAdapter.chartSettings?.let { config ->
                fragment.setChartPeriod(config.period)
                fragment.setAutoRefreshEnabled(isAutoRefreshEnabled)
                fragment.setFeedLoading(fragment.isChartVisible)
                fragment.setSentimentTypes(config.sentimentTypes)
            }
        }
    }

    override fun onMarketCapTypeSelected(marketCapType: MarketCapType) {
        dialog.dismiss()
        val isAutoRefreshEnabled = when (marketCapType) {
            MarketCapType.PRICE -> false
            MarketCapType.MARKET_CAP -> true
        }
        fragment.symbolStreamAdapterV2?.let { streamAdapter ->
            streamAdapter.setMarketCapType(marketCapType)
            streamAdapter.chartSettings?.let { config ->
                fragment.setChartPeriod(config.period)
                fragment.setAutoRefreshEnabled(isAutoRefreshEnabled)
                fragment.setFeedLoading(fragment.isChartVisible)
                fragment.setSentimentTypes(config.sentimentTypes)
            }
        }
        // This runs even when the adapter or its settings are null, unlike the fragment updates
        // above.
        fragment.feedViewModel.setMarketCapType(marketCapType)
    }
}
