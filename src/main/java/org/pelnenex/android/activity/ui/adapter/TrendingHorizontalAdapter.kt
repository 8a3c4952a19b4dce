/*
 * Feeds a horizontal RecyclerView of trending symbol cards, with an optional ad card at position 2
 * and a call-to-action card always last. Symbols and prices are read from TrendingManager on each
 * count, type and bind call, so the adapter keeps no list of its own. Adapter positions and symbol
 * indexes differ by one from position 2 on when the ad is on, so bindTrendingCard shifts down and
 * notifyItemChangedSafely shifts up. configure must run first for clicks and card styling to take
 * effect.
 */
package org.pelnenex.android.activity.ui.adapter

import android.graphics.drawable.AnimatedVectorDrawable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.LineChart

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.managers.TrendingManager
import org.pelnenex.android.activity.model.symbol.Symbol
import org.pelnenex.android.activity.util.STFonts
import org.pelnenex.android.activity.util.SparklineUtils
import org.pelnenex.android.activity.util.SymbolUtils

import timber.log.Timber

/** Horizontal rail of trending symbol cards, with optional ad / CTA items. */
class TrendingHorizontalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for taps on a symbol card, the ad card and the CTA card.
     */
    interface TrendingHorizontalAdapterClickListener {
        fun onSymbolClick(symbol: String)
        fun onGeminiCardClick()
        fun onCtaCardClick()
    }

    /**
     * Held weakly so the adapter does not keep the listener alive; once it is cleared, taps do
     * nothing.
     */
    private var listenerRef: WeakReference<TrendingHorizontalAdapterClickListener>? = null
    private var liveEventIndicatorEnabled = false
    private var cryptoThemeEnabled = false

    companion object {
        private const val NORMAL_VIEW_TYPE = 0
        private const val AD_VIEW_TYPE = 1
        private const val CTA_VIEW_TYPE = 2
    }

    /**
     * Card for one symbol: the ticker, a price subtitle, a sparkline and a TextSwitcher for the
     * percent change.
     */
    inner class TrendingCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val symbolView: TextView = itemView.findViewById(R.id.symbol)
        val chart: LineChart = itemView.findViewById(R.id.lineChart)
        val subtitleView: TextView = itemView.findViewById(R.id.symbolSubTitle)
        val cardLayout: RelativeLayout = itemView.findViewById(R.id.cardLayout)
        val priceSwitcher: TextSwitcher = itemView.findViewById(R.id.priceChange)

        init {
            chart.setViewPortOffsets(4f, 4f, 4f, 4f)
            // The factory is called for each of the switcher's two children, and both are styled
            // the same.
            priceSwitcher.setFactory { createPriceView(itemView) }
        }

        private fun createPriceView(itemView: View): TextView = TextView(itemView.context).apply {
            gravity = Gravity.RIGHT
            textSize = 13f
            typeface = STFonts.SOURCESANSPRO_SEMIBOLD.typeface
        }
    }

    inner class GeminiAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class TrendingCTAViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun configure(
        trendingHorizontalAdapterClickListener: WeakReference<TrendingHorizontalAdapterClickListener>,
        isWatchlistTrendingLiveEventIndicatorEnabled: Boolean,
        isCryptoThemeEnabled: Boolean,
    ) {
        listenerRef = trendingHorizontalAdapterClickListener
        liveEventIndicatorEnabled = isWatchlistTrendingLiveEventIndicatorEnabled
        cryptoThemeEnabled = isCryptoThemeEnabled
    }

    /**
     * With 5 symbols and the ad on, this returns 5 + 1 + 1 = 7: positions 0–1 are symbols, 2 is
     * the ad, 3–5 are symbols 2–4 and 6 is the CTA.
     */
    override fun getItemCount(): Int {
        val symbolsCount = TrendingManager.getTrendingResponse()?.symbols?.size ?: return 0
        // The ad slot is counted only when there are at least two symbols to put before it.
        val adOffset = if (TrendingManager.isGeminiAdOnExplore && symbolsCount >= 2) 1 else 0
        // +1 for the trailing CTA card.
        return symbolsCount + adOffset + 1
    }

    /**
     * The ad check comes first, so position 2 is the ad whenever the ad flag is on.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            TrendingManager.isGeminiAdOnExplore && position == 2 -> AD_VIEW_TYPE
            position == itemCount - 1 -> CTA_VIEW_TYPE
            else -> NORMAL_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            NORMAL_VIEW_TYPE -> TrendingCardViewHolder(inflater.inflate(R.layout.discover_trending_card, parent, false))
            AD_VIEW_TYPE -> GeminiAdViewHolder(inflater.inflate(R.layout.gemini_trending_card, parent, false))
            CTA_VIEW_TYPE -> TrendingCTAViewHolder(inflater.inflate(R.layout.trending_cta_card, parent, false))
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TrendingCardViewHolder -> bindTrendingCard(holder, position)
            is GeminiAdViewHolder -> {
                holder.itemView.setOnClickListener { listenerRef?.get()?.onGeminiCardClick() }
            }
            is TrendingCTAViewHolder -> {
                holder.itemView.setOnClickListener { listenerRef?.get()?.onCtaCardClick() }
            }
        }
    }

    /**
     * Position 3 with the ad on maps to symbol index 2. The card is filled in stages: each early
     * return hides only the chart and leaves the views already set.
     */
    fun bindTrendingCard(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TrendingCardViewHolder

        val adjustedPosition = when {
            TrendingManager.isGeminiAdOnExplore && position >= 2 -> position - 1
            else -> position
        }

        // With no trending response there is nothing to show, so the chart is hidden and binding
        // stops.
        val symbols = TrendingManager.getTrendingResponse()?.symbols ?: run {
            holder.chart.visibility = View.INVISIBLE
            return
        }

        // The list may hold null entries; such cards get a hidden chart only.
        val symbol: Symbol? = symbols[adjustedPosition]

        if (symbol == null) {
            holder.chart.visibility = View.INVISIBLE
            return
        }

        holder.symbolView.text = SymbolUtils.formatSymbol(symbol.symbol)

        // The tap is ignored if the symbol has no name or the listener has been released.
        holder.cardLayout.setOnClickListener {
            symbol.symbol?.let { symbolName -> listenerRef?.get()?.onSymbolClick(symbolName) }
        }

        // If prices are not loaded yet, the ticker and tap handler stay set but no price or chart
        // is shown.
        if (TrendingManager.getTrendingPrices() == null) {
            holder.chart.visibility = View.INVISIBLE
            return
        }

        val context = holder.itemView.context

        with(holder.symbolView) {
            // A live event changes the look only when the feature flag from configure is also on;
            // the else branch resets every styled property so a recycled card does not keep the
            // live styling.
            if (liveEventIndicatorEnabled && symbol.liveEvent) {
                holder.cardLayout.setBackgroundResource(R.drawable.trending_purple_topper)
                val drawableRes = AppCompatResources.getDrawable(
                    holder.itemView.context,
                    R.drawable.earnings_call_live_dot_drawable
                )
                drawableRes?.let {
                    setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                    (it as AnimatedVectorDrawable).start()
                }
                setTextColor(ContextCompat.getColor(context, R.color.earnings_call_day_night_listeners_color))
            } else {
                holder.cardLayout.setBackgroundResource(R.drawable.rounded_rectangle_12_correct_border)
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                setTextColor(ContextCompat.getColor(context, R.color.day_night_text_normal_color))
            }
        }

        holder.chart.visibility = View.VISIBLE
        // The `!!` relies on the null check on the price map above.
        val symbolPrices = TrendingManager.getTrendingPrices()!![symbol.symbol]

        // A symbol with no price entry shows zeros in grey, an empty sparkline and its title in
        // place of a price.
        if (symbolPrices == null) {
            holder.priceSwitcher.setText("0.00 (0.00%)")
            val noDataColor = ColorManager.STColors.NO_DATA_GREY.color
            (holder.priceSwitcher.getChildAt(0) as TextView).setTextColor(noDataColor)
            (holder.priceSwitcher.getChildAt(1) as TextView).setTextColor(noDataColor)
            SparklineUtils.drawSparkline(null, holder.chart, noDataColor, 0f, holder.itemView.context)
            holder.subtitleView.text = symbol.title
            return
        }

        val exchange = symbol.exchange ?: ""
        val last: Double
        val delta: Double

        // With no extended-hours type, the regular last and change are used. PreMarket uses only
        // the extended change. Any other type adds both changes: 1.5% and -0.5% give 1.0%.
        when (symbolPrices.extendedHoursType) {
            null -> {
                last = symbolPrices.last
                delta = symbolPrices.percentChange
            }
            "PreMarket" -> {
                last = symbolPrices.extendedHoursPrice
                delta = symbolPrices.extendedHoursPercentChange
            }
            else -> {
                last = symbolPrices.extendedHoursPrice
                delta = symbolPrices.percentChange + symbolPrices.extendedHoursPercentChange
            }
        }

        val currencySymbol = if (symbol.isIndian()) "" else "$"

        holder.subtitleView.text = when {
            // For example, 1234.5 with two decimals formats as "$1,234.50"; the exchange and price
            // decide whether four decimals are used.
            SymbolUtils.usesFourDecimalPlaces(exchange, last) -> "%s%,.4f".format(currencySymbol, last)
            else -> "%s%,.2f".format(currencySymbol, last)
        }

        val changeText = formatPercentChange(delta)
        val spannableString = SpannableString(changeText).apply {
            // Enlarges only the first character, which is the start of the sign text.
            setSpan(RelativeSizeSpan(1.2f), 0, 1, 0)
        }
        // setText fills the hidden child and switches to it, so both children get the same color
        // below.
        holder.priceSwitcher.setText(spannableString)

        var textColor = ContextCompat.getColor(holder.itemView.context, R.color.color_light_grey_4)
        var sparkLineColor = textColor

        // A change of exactly zero keeps the grey from above; a rise is yellow under the crypto
        // theme and green otherwise.
        when {
            delta > 0 -> {
                val resId = when {
                    cryptoThemeEnabled -> R.color.color_yellow_1
                    else -> R.color.price_change_color_green
                }
                textColor = ContextCompat.getColor(holder.itemView.context, resId)
                sparkLineColor = ContextCompat.getColor(holder.itemView.context, resId)
            }
            delta < 0 -> {
                textColor = ContextCompat.getColor(holder.itemView.context, R.color.price_change_color_red)
                sparkLineColor = ContextCompat.getColor(holder.itemView.context, R.color.price_change_color_red)
            }
        }

        (holder.priceSwitcher.getChildAt(0) as TextView).setTextColor(textColor)
        (holder.priceSwitcher.getChildAt(1) as TextView).setTextColor(textColor)

        // The previous close is passed along with the sparkline points and color.
        SparklineUtils.drawSparkline(
            symbolPrices.sparklineFloat,
            holder.chart,
            sparkLineColor,
            symbolPrices.previousClose.toFloat(),
            holder.itemView.context
        )
    }

    /**
     * The direction comes from the sign text, and the minus is stripped from the digits: -1.234
     * becomes the sign followed by "1.23%".
     */
    private fun formatPercentChange(percentChange: Double): String {
        val sign = SymbolUtils.getChangeSign(percentChange)
        val formatted = "%.2f".format(percentChange)
        return "$sign $formatted%".replace("-", "")
    }

    /**
     * Takes a symbol index and moves it up one from index 2 on when the ad is on, so index 2
     * refreshes position 3. Out-of-range positions are skipped, and exceptions from the notify
     * call are logged, not rethrown.
     */
    fun notifyItemChangedSafely(position: Int) {
        val currentItemCount = itemCount

        val safePosition = when {
            TrendingManager.isGeminiAdOnExplore && position >= 2 -> position + 1
            else -> position
        }

        if (safePosition in 0..<currentItemCount) {
            try {
                notifyItemChanged(safePosition)
            } catch (e: Exception) {
                Timber.tag("TrendingManager").i("Exception in notifyItemChanged ${e.message}")
                generalUtilsV2.logException(e)
            }
        }

    }

    /**
     * Must be assigned before notifyItemChangedSafely catches an exception, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var generalUtilsV2: GeneralUtilsV2

}
