/*
 * Draws one symbol's price chart in the feed. setChartData, setQuotePrice and setSymbolAttributes
 * only store state, apart from the visible sentiments that setChartData restores on the chart
 * right away. updateChart combines that stored state and draws it. The reference price given to
 * the chart depends on the session: in market hours view it is the previous close, in pre-market
 * it is the last price. Until a draw succeeds, the chart shows its unavailable state, starting
 * from the init block.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import org.pelnenex.android.activity.databinding.SymbolChartLayoutBinding
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.symbol.feed.model.ChartDataDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.sentiment.isSentimentSupported
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView

class SymbolChartViewHolder(
    private val symbolChartLayoutBinding: SymbolChartLayoutBinding,
    private val symbolName: String,
    private var shouldGateSentimentData: Boolean,
    private val isCryptoThemeEnabled: Boolean,
    private val chartViewListener: SymbolChartView.ChartViewListener?,
) : BaseStreamViewHolder(symbolChartLayoutBinding.root) {
    private var chartData: ChartDataDomain? = null
    private var symbolAttributes: SymbolAttributesWithPrice? = null
    private var period: Period = Period.ONE_DAY
    private var drawLineChart: Boolean = false
    private var drawMarketCap: Boolean = false
    private var marketHoursView: Boolean = false
    private var active: Boolean = true
    private var visibleSentiments:ArrayList<SymbolChartView.SentimentType> = arrayListOf()
    /**
     * Worked out once from the symbol name; it decides whether updateChart passes sentiment data
     * to the chart.
     */
    private var sentimentEnabled = isSentimentSupported(symbolName)
    /**
     * The last non-null quote from setQuotePrice, which updateChart uses when the attributes have
     * no price data.
     */
    private var quotePrice: SymbolQuoteV2PriceDTO? = null

    init {
        symbolChartLayoutBinding.chartView.setVisibleSentiments(visibleSentiments)
        symbolChartLayoutBinding.chartView.showChartUnavailable()
        symbolChartLayoutBinding.chartView.setGatingStatus(shouldGateSentimentData)
    }

    /**
     * Picks the reference price in order: market hours view gives previous close; a pre-market or
     * overnight pre-market session gives last; otherwise a late start gives last and anything else
     * gives previous close; missing values become 0.0. Example: market hours view off, session
     * PRE_MARKET, last 12.5, so the result is 12.5.
     */
    private fun getChartPrice(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?): Double {
        val sessionType = symbolQuoteV2PriceDTO?.extendedHours?.sessionType
        return if (marketHoursView) {
            symbolQuoteV2PriceDTO?.previousClose ?: 0.0
        } else if (sessionType == SessionType.PRE_MARKET || sessionType == SessionType.OVERNIGHT_PRE_MARKET) {
            // The session type could only be read if the DTO was non-null, so this assertion
            // cannot throw here.
            symbolQuoteV2PriceDTO!!.last ?: 0.0
        } else {
            if (chartData?.isLateStart == true) {
                symbolQuoteV2PriceDTO?.last ?: 0.0
            } else {
                symbolQuoteV2PriceDTO?.previousClose ?: 0.0
            }
        }
    }

    override fun recycle() {
        active = false
    }

    /**
     * Drawing needs attributes with hasPricing and a price from either the attributes or the
     * stored quote; failing that, the chart shows unavailable. setupChartData runs only when a
     * listener was given.
     */
    fun updateChart(symbolAttributesWithPrice: SymbolAttributesWithPrice?) {
        this.symbolAttributes = symbolAttributesWithPrice
        active = true
        val priceData = symbolAttributesWithPrice?.priceData ?: quotePrice
        symbolAttributes?.takeIf { it.hasPricing && priceData != null }?.let {
            symbolChartLayoutBinding.chartView.resetPeriodSelector()
            chartViewListener?.let {
                symbolChartLayoutBinding.chartView.setupChartData(
                    chartViewListener,
                    symbolName,
                    priceData,
                    getChartPrice(priceData),
                    isCryptoThemeEnabled
                )
            }
            // A null last counts as 0.0 and passes; a last of -1 or lower skips drawing and leaves
            // the chart as it is, without the unavailable state.
            if (priceData?.last ?: 0.0 > -1) {
                // Uses the data, period and flags most recently stored by setChartData; if no
                // chart data has been stored yet, the chart shows unavailable.
                chartData?.let { chartData ->
                    symbolChartLayoutBinding.chartView.setChartData(
                        chartData = chartData,
                        period = period,
                        drawLineValue = drawLineChart,
                        drawMarketCap = drawMarketCap,
                        isMarketHoursView = marketHoursView
                    )
                    if (sentimentEnabled) {
                        symbolChartLayoutBinding.chartView.setSentimentResponseV2(visibleSentiments)
                    }
                } ?: symbolChartLayoutBinding.chartView.showChartUnavailable()
            }
        } ?: symbolChartLayoutBinding.chartView.showChartUnavailable()
    }

    fun clearChart() {
        symbolChartLayoutBinding.chartView.clearListener()
    }

    fun disableGating() {
        shouldGateSentimentData = false
        symbolChartLayoutBinding.chartView.clearGating()
    }

    /**
     * Stores the values that updateChart draws with later; only the visible sentiments for the
     * period are applied to the chart now.
     */
    fun setChartData(
        dataPoints: ChartDataDomain?,
        currentChartPeriod: Period,
        isDrawLineChart: Boolean,
        drawMarketCap: Boolean,
        isMarketHoursView: Boolean,
        visibleSentimentTypes:ArrayList<SymbolChartView.SentimentType>,
    ) {
        this.chartData = dataPoints
        this.period = currentChartPeriod
        this.drawLineChart = isDrawLineChart
        this.drawMarketCap = drawMarketCap
        this.marketHoursView = isMarketHoursView
        this.visibleSentiments = visibleSentimentTypes
        symbolChartLayoutBinding.chartView.restoreVisibleSentiments(visibleSentimentTypes,currentChartPeriod)

    }

    fun setFuturesSymbol(isFuturesSymbol: Boolean) {
        symbolChartLayoutBinding.chartView.setFuturesSymbol(isFuturesSymbol)
    }

    /**
     * Null quotes are ignored; a non-null one is kept and also written into the current
     * attributes, so the next updateChart finds it either way.
     */
    fun setQuotePrice(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?) {
        symbolQuoteV2PriceDTO?.let {
            this.quotePrice = symbolQuoteV2PriceDTO
            symbolAttributes?.priceData = symbolQuoteV2PriceDTO
        }
    }

    /**
     * Replaces the attributes without redrawing; the chart changes only on the next updateChart.
     */
    fun setSymbolAttributes(symbolData: SymbolAttributesWithPrice) {
        this.symbolAttributes = symbolData
    }

    fun setChartEnabled(enable: Boolean) {
        symbolChartLayoutBinding.chartView.setMarkerEnabled(enable)
    }
}
