/*
 * Renders the single row of a chart options panel as label pairs: line or candlestick, price or
 * market cap, 24 hours or market hours, and local or market timezone. bind stores the current
 * selections, styles each pair so the chosen label gets the selection background and white text,
 * and shows or hides whole groups from constructor flags. bind attaches click listeners last.
 * Clicks only forward the tapped value to ChartTypeListener. The row's look changes only when bind
 * runs again with new selections.
 */
package org.pelnenex.android.activity.ui.customviews.chart.options

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.ChartCandlestickSelectionItemBinding
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

/**
 * cryptoSymbol controls the market cap group and the chart type click rule. quoteType controls the
 * timezone group, showChartHoursToggle the hours group, and cryptoThemeEnabled picks the accent
 * tint of the selected chart icon.
 */
internal class ChartCandlestickSelectionViewHolder(
    private val binding: ChartCandlestickSelectionItemBinding,
    private val cryptoThemeEnabled: Boolean,
    private val listener: ChartTypeListener?,
    private val cryptoSymbol: Boolean,
    private val quoteType: String?,
    private val showChartHoursToggle: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Both are set at the start of bind. bindClickListeners reads selectedMarketCapType, so it
     * must not run before bind or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedChartType: ChartType
    private lateinit var selectedMarketCapType: MarketCapType

    /**
     * The icons are loaded once per holder and re-tinted on every bind. getDrawable may return
     * null, so tinting uses safe calls, and the compound drawable setter accepts a null icon.
     */
    private val lineIcon =
        ContextCompat.getDrawable(itemView.context, R.drawable.chart_selection_icon_line)
    private val candlestickIcon =
        ContextCompat.getDrawable(itemView.context, R.drawable.chart_selection_icon_candlestick)
    private val selectedTextColor = ContextCompat.getColor(itemView.context, R.color.pelnenexWhite)
    private val unselectedTextColor =
        ContextCompat.getColor(itemView.context, R.color.pelnenexTextGrey)

    /**
     * Line selected means the line icon takes the accent colour and the candlestick icon turns
     * grey. fifthLabel gets the selection background and white text, and fourthLabel is cleared.
     * Every style method writes both labels of its pair, so a rebind fully overwrites the previous
     * selection.
     */
    private fun applyLineStyle() {
        lineIcon?.setTint(
            ContextCompat.getColor(
                itemView.context,
                getThemeColor(cryptoThemeEnabled)
            )
        )
        candlestickIcon?.setTint(ContextCompat.getColor(itemView.context, R.color.pelnenexTextGrey))

        binding.fifthLabel.apply {
            background =
                ContextCompat.getDrawable(itemView.context, R.drawable.text_selection_shape)
            setCompoundDrawablesWithIntrinsicBounds(lineIcon, null, null, null)
            setTextColor(selectedTextColor)
        }
        binding.fourthLabel.apply {
            background = null
            setCompoundDrawablesWithIntrinsicBounds(candlestickIcon, null, null, null)
            setTextColor(unselectedTextColor)
        }
    }

    /**
     * Mirror of applyLineStyle: fourthLabel is highlighted and the candlestick icon takes the
     * accent colour.
     */
    private fun applyCandlestickStyle() {
        lineIcon?.setTint(ContextCompat.getColor(itemView.context, R.color.pelnenexTextGrey))
        candlestickIcon?.setTint(
            ContextCompat.getColor(
                itemView.context,
                getThemeColor(cryptoThemeEnabled)
            )
        )
        binding.fifthLabel.apply {
            background = null
            setCompoundDrawablesWithIntrinsicBounds(lineIcon, null, null, null)
            setTextColor(unselectedTextColor)
        }
        binding.fourthLabel.apply {
            background =
                ContextCompat.getDrawable(itemView.context, R.drawable.text_selection_shape)
            setCompoundDrawablesWithIntrinsicBounds(candlestickIcon, null, null, null)
            setTextColor(selectedTextColor)
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour, so callers pass it through
     * ContextCompat.getColor. For example, true yields R.color.cryptoProgressColor.
     */
    private fun getThemeColor(isCryptoThemeEnabled: Boolean): Int {
        return if (isCryptoThemeEnabled) R.color.cryptoProgressColor else R.color.pelnenexGreen
    }

    private fun applyPriceStyle() {
        binding.tenthLabel.apply {
            background =
                ContextCompat.getDrawable(itemView.context, R.drawable.text_selection_shape)
            setTextColor(selectedTextColor)
        }
        binding.eighthLabel.apply {
            background = null
            setTextColor(unselectedTextColor)
        }
    }

    /**
     * Market cap forces the line look, with the line icon in the accent colour and the background
     * on fifthLabel. Both chart type texts are then greyed. This matches bindClickListeners, which
     * sets no listeners on those labels when a crypto symbol is in market cap mode.
     */
    private fun applyMarketCapStyle() {
        applyLineStyle()
        binding.fifthLabel.setTextColor(unselectedTextColor)
        binding.fourthLabel.setTextColor(unselectedTextColor)

        binding.eighthLabel.apply {
            background =
                ContextCompat.getDrawable(itemView.context, R.drawable.text_selection_shape)
            setTextColor(selectedTextColor)
        }
        binding.tenthLabel.apply {
            background = null
            setTextColor(unselectedTextColor)
        }
    }

    /**
     * thirdLabel stands for 24 hours and ninthLabel for market hours. applyMarketHoursStyle swaps
     * the two.
     */
    private fun applyHours24Style() {
        binding.thirdLabel.apply {
            background =
                ContextCompat.getDrawable(itemView.context, R.drawable.text_selection_shape)
            setTextColor(selectedTextColor)
        }
        binding.ninthLabel.apply {
            background = null
            setTextColor(unselectedTextColor)
        }
    }

    private fun applyMarketHoursStyle() {
        binding.ninthLabel.apply {
            background =
                ContextCompat.getDrawable(itemView.context, R.drawable.text_selection_shape)
            setTextColor(selectedTextColor)
        }
        binding.thirdLabel.apply {
            background = null
            setTextColor(unselectedTextColor)
        }
    }

    /**
     * sixthLabel stands for local time and seventhLabel for market time. applyMarketTimezoneStyle
     * swaps the two.
     */
    private fun applyLocalTimezoneStyle() {
        binding.sixthLabel.apply {
            background =
                ContextCompat.getDrawable(itemView.context, R.drawable.text_selection_shape)
            setTextColor(selectedTextColor)
        }
        binding.seventhLabel.apply {
            background = null
            setTextColor(unselectedTextColor)
        }
    }

    private fun applyMarketTimezoneStyle() {
        binding.seventhLabel.apply {
            background =
                ContextCompat.getDrawable(itemView.context, R.drawable.text_selection_shape)
            setTextColor(selectedTextColor)
        }
        binding.sixthLabel.apply {
            background = null
            setTextColor(unselectedTextColor)
        }
    }

    /**
     * No listener restyles any label; each one only reports the choice.
     */
    private fun bindClickListeners() {
        // The chart type can't be switched while a crypto symbol shows its market cap
        if (!(cryptoSymbol && selectedMarketCapType == MarketCapType.MARKET_CAP)) {
            binding.fifthLabel.setOnClickListener {
                onLineClicked()
            }
            binding.fourthLabel.setOnClickListener {
                onCandlestickClicked()
            }
        }
        binding.tenthLabel.setOnClickListener {
            onPriceClicked()
        }
        binding.eighthLabel.setOnClickListener {
            onMarketCapClicked()
        }
        binding.thirdLabel.setOnClickListener {
            onHours24Clicked()
        }
        binding.ninthLabel.setOnClickListener {
            onMarketHoursClicked()
        }
        binding.seventhLabel.setOnClickListener {
            onMarketTimezoneClicked()
        }
        binding.sixthLabel.setOnClickListener {
            onLocalTimezoneClicked()
        }
    }

    /**
     * The listener is nullable, so every click handler does nothing once it is null.
     */
    private fun onLineClicked() {
        listener?.onChartTypeSelected(ChartType.LINE)
    }

    private fun onCandlestickClicked() {
        listener?.onChartTypeSelected(ChartType.CANDLESTICK)
    }

    private fun onPriceClicked() {
        listener?.onMarketCapTypeSelected(MarketCapType.PRICE)
    }

    private fun onMarketCapClicked() {
        listener?.onMarketCapTypeSelected(MarketCapType.MARKET_CAP)
    }

    private fun onHours24Clicked() {
        listener?.onHoursTypeSelected(ChartHoursType.HOURS_24)
    }

    private fun onMarketHoursClicked() {
        listener?.onHoursTypeSelected(ChartHoursType.MARKET_HOURS)
    }

    private fun onMarketTimezoneClicked() {
        listener?.onTimezoneSelected(ChartTimezone.MARKET)
    }

    private fun onLocalTimezoneClicked() {
        listener?.onTimezoneSelected(ChartTimezone.LOCAL)
    }

    /**
     * Selections are stored first because bindClickListeners reads them. Chart type is always
     * styled, then each optional group is shown or hidden. For example, with cryptoSymbol false,
     * quoteType "EQUITY" and the hours toggle off, chart type is styled, the market cap and hours
     * groups are hidden, and the timezone group is shown and styled.
     */
    fun bind(
        selectedChartType: ChartType,
        selectedMarketCapType: MarketCapType,
        selectedTimezone: ChartTimezone,
        selectedChartHoursType: ChartHoursType
    ) {
        this.selectedChartType = selectedChartType
        this.selectedMarketCapType = selectedMarketCapType

        when (selectedChartType) {
            ChartType.LINE -> applyLineStyle()
            ChartType.CANDLESTICK -> applyCandlestickStyle()
        }

        if (!cryptoSymbol) {
            // For non-crypto symbols the price and market cap styles are skipped entirely.
            binding.marketCapGroup.hide()
        } else {
            when (selectedMarketCapType) {
                MarketCapType.PRICE -> applyPriceStyle()
                MarketCapType.MARKET_CAP -> applyMarketCapStyle()
            }
        }

        if (showChartHoursToggle) {
            binding.chartHoursGroup.show()
            when (selectedChartHoursType) {
                ChartHoursType.HOURS_24 -> applyHours24Style()
                ChartHoursType.MARKET_HOURS -> applyMarketHoursStyle()
            }
        } else {
            binding.chartHoursGroup.hide()
        }

        // The comparison is exact and case-sensitive. A null quoteType or any other value hides
        // the timezone group.
        if (quoteType == "EQUITY") {
            binding.timezoneGroup.show()
            when (selectedTimezone) {
                ChartTimezone.MARKET -> applyMarketTimezoneStyle()
                ChartTimezone.LOCAL -> applyLocalTimezoneStyle()
            }
        } else {
            binding.timezoneGroup.hide()
        }

        bindClickListeners()
    }
}
