/*
 * Feeds the chart options panel into a RecyclerView as exactly one row. The selections and flags
 * are fixed at construction, handed to the holder's constructor and passed to bind.
 */
package org.pelnenex.android.activity.ui.customviews.chart.options

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.databinding.ChartCandlestickSelectionItemBinding
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

internal class ChartOptionsAdapter(
    private val selectedChartType: ChartType,
    private val selectedMarketCapType: MarketCapType,
    private val selectedTimezoneType: ChartTimezone,
    private val cryptoThemeEnabled: Boolean,
    private var listener: ChartTypeListener?,
    private val cryptoSymbol: Boolean,
    private val quoteType: String?,
    private val showChartHoursToggle: Boolean,
    private val selectedChartHoursType: ChartHoursType
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always one row, since the panel is a single item.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The cast holds because onCreateViewHolder only creates ChartCandlestickSelectionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChartCandlestickSelectionViewHolder).bind(
            selectedChartType,
            selectedMarketCapType,
            selectedTimezoneType,
            selectedChartHoursType
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChartCandlestickSelectionItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ChartCandlestickSelectionViewHolder(
            binding,
            cryptoThemeEnabled,
            listener,
            cryptoSymbol,
            quoteType,
            showChartHoursToggle
        )
    }

    /**
     * Drops the adapter's reference to the listener on detach, so holders created afterwards get
     * null. A holder that already exists keeps the listener given to its constructor.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        listener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
