/*
 * Wraps a symbol's chart in a RecyclerView adapter that always reports exactly one row, so it can
 * sit as one module in a larger list. The adapter keeps the latest chart state and display
 * preferences. updateState, updatePreferences and updatePrice change them and rebind row 0, and
 * the inner holder forwards them to SymbolChartViewHolder. The holder last created or bound is
 * kept in chartHolder, so pause, enable and release calls reach the live chart without a rebind.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolChartLayoutBinding
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolChartModuleState
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolChartPreferences
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolChartViewHolder
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView

class SymbolChartModuleAdapter(
    private val symbolName: String,
    private val configData: SymbolScreenConfigData,
    private val isCryptoThemeEnabled: Boolean,
    private val chartViewListener: SymbolChartView.ChartViewListener?
) : RecyclerView.Adapter<SymbolChartModuleAdapter.ChartModuleViewHolder>() {

    /**
     * Both start as default instances, so a bind before any update still has non-null values to
     * pass on.
     */
    private var state: SymbolChartModuleState = SymbolChartModuleState()
    private var preferences: SymbolChartPreferences = SymbolChartPreferences()

    /**
     * Set on both create and bind, and cleared by unbindHolder. While it is null, pauseChart and
     * setChartEnabled do nothing.
     */
    private var chartHolder: ChartModuleViewHolder? = null

    override fun getItemCount(): Int {
        // The row is fixed, so the chart cell is present even before any state arrives.
        return 1
    }

    override fun onBindViewHolder(holder: ChartModuleViewHolder, position: Int) {
        chartHolder = holder
        holder.bind(state, preferences)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartModuleViewHolder {
        val binding = SymbolChartLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChartModuleViewHolder(binding).also {
            chartHolder = it
        }
    }

    fun unbindHolder() {
        chartHolder?.releaseChart()
        chartHolder = null
    }

    fun pauseChart() {
        chartHolder?.stopChart()
    }

    fun setChartEnabled(enable: Boolean) {
        chartHolder?.setChartEnabled(enable)
    }

    /**
     * Replaces the whole state object, and the rebind of row 0 pushes it to the chart through
     * ChartModuleViewHolder.bind.
     */
    fun updateState(newState: SymbolChartModuleState) {
        state = newState
        notifyItemChanged(0)
    }

    fun updatePreferences(newPreferences: SymbolChartPreferences, shouldNotify: Boolean) {
        preferences = newPreferences

        // Writes the timezone into the current chart data object in place, so the next bind sees
        // it even when shouldNotify is false. Nothing is written if chartData is null.
        state.chartData?.selectedChartTimezone = preferences.chartTimezone

        // With shouldNotify false, the new preferences take effect only at the next rebind caused
        // by another update.
        if (shouldNotify) {
            notifyItemChanged(0)
        }
    }

    fun updatePrice(symbolQuotePrice: SymbolQuoteV2PriceDTO) {
        val priceWithAttributes = state.symbolAttributesWithPrice

        // Mutates the existing attributes object instead of building a new state. If
        // symbolAttributesWithPrice is null the price is dropped, but row 0 is still rebound.
        priceWithAttributes?.priceData = symbolQuotePrice

        notifyItemChanged(0)
    }

    inner class ChartModuleViewHolder(binding: SymbolChartLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built once per holder from the adapter's constructor values, so symbol name, gating
         * flag, theme and listener stay fixed for the holder's lifetime.
         */
        private val chartViewHolder: SymbolChartViewHolder = SymbolChartViewHolder(
            binding,
            symbolName,
            configData.symbolScreenGatingData.shouldGateSentiment,
            isCryptoThemeEnabled,
            chartViewListener
        )

        fun bind(
            currentState: SymbolChartModuleState,
            chartPreferences: SymbolChartPreferences
        ) {
            // Attributes and price go in before chart data, and updateChart runs last, after the
            // futures flag. With no attributes, only chart data and the futures flag are applied.
            currentState.symbolAttributesWithPrice?.let { attributesWithPrice ->
                chartViewHolder.setSymbolAttributes(attributesWithPrice)
                chartViewHolder.setQuotePrice(attributesWithPrice.priceData)
            }
            // visibleSentiments is copied into a new ArrayList, so the chart holder gets its own
            // list rather than the preferences' collection.
            chartViewHolder.setChartData(
                currentState.chartData,
                chartPreferences.period,
                chartPreferences.drawLineChart,
                chartPreferences.drawMarketCap,
                chartPreferences.isMarketHoursView,
                ArrayList(chartPreferences.visibleSentiments)
            )
            chartViewHolder.setFuturesSymbol(currentState.isFuturesSymbol)
            currentState.symbolAttributesWithPrice?.let { attributesWithPrice ->
                chartViewHolder.updateChart(attributesWithPrice)
            }
        }

        fun releaseChart() {
            chartViewHolder.clearChart()
        }

        fun stopChart() {
            chartViewHolder.disableGating()
        }

        fun setChartEnabled(enable: Boolean) {
            chartViewHolder.setChartEnabled(enable)
        }
    }
}
