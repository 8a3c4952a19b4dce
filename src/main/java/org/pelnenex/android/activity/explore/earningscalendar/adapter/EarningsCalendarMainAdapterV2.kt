/*
 * Drives an earnings calendar screen in a RecyclerView. While loading, it shows a shimmer header
 * and five shimmer rows. Once data arrives, position 0 is a horizontal date strip, position 1 is a
 * stocks header, and the rest are stock rows for the selected date. updateDisplay stores the data
 * and derives selectedIndex, and every bind method reads those two fields. The header holder is
 * held weakly so updateDisplay can highlight and scroll it directly, and its scroll state is saved
 * on recycle and restored on attach until releaseHeader clears it.
 */
package org.pelnenex.android.activity.explore.earningscalendar.adapter

import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.domain.EarningsTime
import org.pelnenex.android.activity.databinding.EarningsCalendarHeaderV2Binding
import org.pelnenex.android.activity.databinding.EarningsCalendarHeaderV2ShimmerBinding
import org.pelnenex.android.activity.databinding.EarningsStocksHeaderBinding
import org.pelnenex.android.activity.databinding.TodaysEarningsItemBinding
import org.pelnenex.android.activity.databinding.TodaysEarningsItemShimmerBinding
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.StockDisplayItemDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

/**
 * When listener is null, every tap on a date, symbol or the calendar text is silently ignored.
 */
class EarningsCalendarMainAdapterV2(
    private val listener: EarningsCalendarAdapterListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until updateDisplay runs. While it is null, getItemCount reports only the header and
     * each bind method returns before touching its views.
     */
    private var displayData: EarningsCalendarDomain? = null
    /**
     * One index serves two lists: it picks the highlighted entry in headerData.horizontalItems and
     * the orderedEarnings entry whose stocks are listed.
     */
    private var selectedIndex: Int = 0
    private var headerHolderRef: WeakReference<EarningsCalendarHeaderViewHolderV2>? = null
    /**
     * While true, the next header bind clamps selectedIndex, smooth-scrolls to it and then clears
     * the flag.
     */
    private var pendingScroll: Boolean = false
    /**
     * Layout state of the horizontal strip, captured in onViewRecycled and applied to whichever
     * header holder attaches next.
     */
    private var savedScrollState: Parcelable? = null

    /**
     * Starts true, so the first layout pass shows shimmer placeholders before any data exists.
     */
    private var isLoading: Boolean = true
    /**
     * Only the first header bind jumps to selectedIndex, so later rebinds from
     * notifyDataSetChanged leave the user's scroll position alone.
     */
    private var initialScrollPending: Boolean = true

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_STOCKS_HEADER = 1
        private const val VIEW_TYPE_SYMBOL = 2
        private const val VIEW_TYPE_SHIMMER_HEADER = 3
        private const val VIEW_TYPE_SHIMMER_SYMBOL = 4
        private const val SHIMMER_SYMBOL_COUNT = 6
    }

    private fun bindHeader(holder: EarningsCalendarHeaderViewHolderV2) {
        // The reference is stored before the data check, so a header bound before any data can
        // still be reached later by updateDisplay.
        headerHolderRef = WeakReference(holder)
        val data = displayData ?: return

        holder.setMonthText(data.headerData.monthYearText)
        val selectedDateText = holder.binding.root.context
            .getString(R.string.earnings_calendar_selected_date, data.headerData.weekDisplayText)
        holder.setSelectedDateText(selectedDateText)

        holder.horizontalAdapter.items = data.headerData.horizontalItems
        // A fresh listener is installed on every bind and forwards the tapped strip position
        // unchanged to the outer listener.
        holder.horizontalAdapter.clickListener = object : EarningsCalendarHorizontalAdapterV2.HorizontalCalendarAdapterClickListener {
            override fun onItemSelected(position: Int) {
                listener?.onDateSelected(position)
            }
        }

        if (initialScrollPending) {
            holder.horizontalAdapter.highlightPosition(selectedIndex)
            // This jump is immediate, not animated.
            holder.layoutManager.scrollToPosition(selectedIndex)
            initialScrollPending = false
        }

        if (pendingScroll) {
            val orderedEarnings = data.orderedEarnings
            // Clamps an out-of-range index before scrolling. For example, selectedIndex 5 with
            // three entries falls back to 0.
            if (orderedEarnings != null && selectedIndex >= orderedEarnings.size) {
                selectedIndex = 0
            }
            holder.horizontalAdapter.highlightPosition(selectedIndex)
            holder.smoothScroller.targetPosition = selectedIndex
            holder.layoutManager.startSmoothScroll(holder.smoothScroller)
            if (orderedEarnings != null && orderedEarnings.isNotEmpty() && selectedIndex < orderedEarnings.size) {
                val updatedSelectedDateText = holder.binding.root.context
                    .getString(R.string.earnings_calendar_selected_date, data.headerData.weekDisplayText)
                holder.setSelectedDateText(updatedSelectedDateText)
            }
            pendingScroll = false
        }

        holder.binding.firstText.setOnClickListener {
            listener?.onCalendarClick()
        }
    }

    private fun bindStocksHeader(holder: StocksHeaderViewHolder) {
        val data = displayData ?: return
        val orderedEarnings = data.orderedEarnings
        // Same bounds rule as getItemCount, so this header is never bound against an index with no
        // entry.
        if (orderedEarnings == null || selectedIndex >= orderedEarnings.size) return

        val stocksList = orderedEarnings[selectedIndex].stocks
        // If even one stock has a reporting time, the reporting-time column headers replace the
        // traditional ones for the whole list.
        val hasReportingTimeData = stocksList.any { it.earningsTime != null }

        with(holder.binding) {
            // The title resource is formatted with the date text when there is one; otherwise it
            // is loaded without arguments.
            titleText.text = data.headerData.reportingTitle.let { titleData ->
                titleData.formattedDateText?.let { dateText ->
                    titleText.context.getString(titleData.titleResId, dateText)
                } ?: titleText.context.getString(titleData.titleResId)
            }

            if (hasReportingTimeData) {
                traditionalHeaders.hide()
                reportingHeaders.root.show()
            } else {
                traditionalHeaders.show()
                reportingHeaders.root.hide()
            }
        }
    }

    private fun bindSymbol(holder: SymbolViewHolderV2, position: Int) {
        val data = displayData ?: return
        val orderedEarnings = data.orderedEarnings ?: return
        if (selectedIndex >= orderedEarnings.size) return
        val stocksList = orderedEarnings[selectedIndex].stocks
        // Guards against a bind arriving for a row that the current stocks list no longer has.
        if (position >= stocksList.size) return

        holder.bind(stocksList[position]) { symbol ->
            listener?.onSymbolClick(symbol)
        }
    }

    override fun getItemCount(): Int {
        // Six items while loading: position 0 becomes the shimmer header and positions 1 to 5
        // become shimmer rows.
        if (isLoading) return SHIMMER_SYMBOL_COUNT
        val data = displayData ?: return 1
        val stocksList = data.orderedEarnings
        // Calendar header and stocks header come before the stock rows
        return if (!stocksList.isNullOrEmpty() && selectedIndex < stocksList.size) {
            // For example, four stocks give six items, and positions 2 to 5 map to stocks 0 to 3.
            // An empty or out-of-range list leaves only the calendar header.
            stocksList[selectedIndex].stocks.size + 2
        } else {
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (isLoading) {
            // The view type depends only on position and isLoading, so a loading-state change
            // needs a full notifyDataSetChanged.
            return if (position == 0) VIEW_TYPE_SHIMMER_HEADER else VIEW_TYPE_SHIMMER_SYMBOL
        }
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            1 -> VIEW_TYPE_STOCKS_HEADER
            else -> VIEW_TYPE_SYMBOL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = EarningsCalendarHeaderV2Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EarningsCalendarHeaderViewHolderV2(binding)
            }
            VIEW_TYPE_STOCKS_HEADER -> {
                val binding = EarningsStocksHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                StocksHeaderViewHolder(binding)
            }
            VIEW_TYPE_SHIMMER_HEADER -> {
                val binding = EarningsCalendarHeaderV2ShimmerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EarningsCalendarShimmerHeaderViewHolder(binding)
            }
            VIEW_TYPE_SHIMMER_SYMBOL -> {
                val binding = TodaysEarningsItemShimmerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EarningsSymbolShimmerViewHolder(binding)
            }
            else -> {
                val binding = TodaysEarningsItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SymbolViewHolderV2(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Subtracting 2 skips the calendar header and the stocks header, so the first symbol row
        // binds stock 0.
        when (holder) {
            is EarningsCalendarHeaderViewHolderV2 -> bindHeader(holder)
            is StocksHeaderViewHolder -> bindStocksHeader(holder)
            is SymbolViewHolderV2 -> bindSymbol(holder, position - 2)
            is EarningsCalendarShimmerHeaderViewHolder -> holder.startShimmer()
            is EarningsSymbolShimmerViewHolder -> holder.startShimmer()
        }
    }

    /**
     * Restores the saved scroll state of the horizontal calendar, deferring it
     * until the RecyclerView has been laid out.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is EarningsCalendarHeaderViewHolderV2 && savedScrollState != null) {
            val recyclerView = holder.binding.recyclerView
            // Before the first layout, the restore is posted to run later instead of being applied
            // immediately.
            if (recyclerView.isLaidOut) {
                holder.layoutManager.onRestoreInstanceState(savedScrollState)
            } else {
                recyclerView.post { restoreScrollState(recyclerView, holder) }
            }
        }
    }

    private fun restoreScrollState(
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder
    ) {
        // The post can run after the holder has been detached, so the restore is skipped in that
        // case.
        if (!recyclerView.isAttachedToWindow) return
        (holder as EarningsCalendarHeaderViewHolderV2)
            .layoutManager.onRestoreInstanceState(savedScrollState)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Save scroll position before the calendar ViewHolder is recycled
        if (holder is EarningsCalendarHeaderViewHolderV2) {
            // Saving here lets a newly created header holder resume at the old horizontal offset.
            savedScrollState = holder.layoutManager.onSaveInstanceState()
        }
    }

    fun showLoading() {
        isLoading = true
        // Item count and every view type change at once, so there is no finer-grained notification
        // to send.
        notifyDataSetChanged()
    }

    fun showStocksList() {
        isLoading = false
        // If no data has arrived yet, this shows only the calendar header, bound with nothing.
        notifyDataSetChanged()
    }

    fun updateDisplay(displayResponse: EarningsCalendarDomain) {
        this.displayData = displayResponse
        this.isLoading = false
        // indexOfFirst returns -1 when no item is marked selected, and in that case the previous
        // selectedIndex is kept.
        val newIndex = displayResponse.headerData.horizontalItems.indexOfFirst { it.isSelected }
        if (newIndex >= 0) {
            selectedIndex = newIndex
        }
        // The live header is updated directly because rebinding does not scroll again once
        // initialScrollPending is false.
        val holder = headerHolderRef?.get()
        if (holder != null) {
            holder.horizontalAdapter.highlightPosition(selectedIndex)
            holder.layoutManager.scrollToPosition(selectedIndex)
        }
        notifyDataSetChanged()
    }

    fun releaseHeader() {
        // Detaches the strip's click listener so it no longer forwards taps through this adapter,
        // and forgets the saved offset so nothing is restored later.
        headerHolderRef?.get()?.horizontalAdapter?.clickListener = null
        headerHolderRef = null
        savedScrollState = null
    }

    /**
     * Each header holder owns its own horizontal adapter, layout manager and smooth scroller,
     * wired together once in init.
     */
    inner class EarningsCalendarHeaderViewHolderV2(
        val binding: EarningsCalendarHeaderV2Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        val horizontalAdapter = EarningsCalendarHorizontalAdapterV2()
        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(binding.root.context) {
            // SNAP_TO_START makes a smooth scroll stop with the target date aligned to the strip's
            // start edge.
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }

        init {
            binding.recyclerView.apply {
                layoutManager = this@EarningsCalendarHeaderViewHolderV2.layoutManager
                adapter = horizontalAdapter
            }
        }

        fun setSelectedDateText(date: String) {
            // firstText shows the selected-date text, and bindHeader also makes it the tap target
            // that opens the calendar.
            binding.firstText.text = date
        }

        fun setMonthText(date: String) {
            binding.secondText.text = date
        }
    }

    class StocksHeaderViewHolder(
        val binding: EarningsStocksHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class SymbolViewHolderV2(
        private val binding: TodaysEarningsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(stockDisplayItem: StockDisplayItemDomain, onSymbolClick: (String) -> Unit) {
            // The display symbol goes into revenueText and the company name into epsText.
            binding.revenueText.text = stockDisplayItem.displaySymbol
            binding.epsText.text = stockDisplayItem.companyName

            setEarningsTimeIcon(stockDisplayItem.earningsTime)

            binding.feather.hide()
            binding.positionSize.hide()
            // The formatted price is preferred, and priceText is used only when no formatted value
            // exists.
            binding.volumeText.text = stockDisplayItem.priceDisplay.let { display ->
                display.priceTextFormatted ?: display.priceText
            }

            stockDisplayItem.priceDisplay.formattedPricePercentageChangeDomainV2?.let { v2 ->
                binding.priceChangeView.show()
                val arrowSpan = SpannableString(v2.percentageChangeArrow.toString()).apply {
                    // Only the arrow character is enlarged, to 1.3 times the surrounding text
                    // size.
                    setSpan(RelativeSizeSpan(1.3f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.priceChangeView.showPriceChange(
                    v2.priceChange,
                    v2.priceChangeFormatted,
                    v2.percentageChange,
                    arrowSpan,
                    v2.priceChangeColor
                )
                binding.priceChangeTextView.hide()
            }.orElseCompute {
                binding.priceChangeTextView.show()
                binding.priceChangeTextView.text = "--"
                binding.priceChangeTextView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.price_neutral)
                )
                binding.priceChangeView.hide()
            }

            binding.root.setOnClickListener {
                // Taps report originalSymbol, not the displaySymbol shown on the row.
                onSymbolClick(stockDisplayItem.originalSymbol)
            }
        }

        private fun setEarningsTimeIcon(earningsTime: EarningsTime?) {
            binding.arrowImage.apply {
                // A null time, or any time other than pre-market or after-hours, hides the icon so
                // a recycled row does not keep a stale one.
                when (earningsTime) {
                    EarningsTime.PRE_MARKET -> {
                        setImageResource(R.drawable.ic_earnings_pre_market)
                        show()
                    }
                    EarningsTime.AFTER_HOURS -> {
                        setImageResource(R.drawable.ic_earnings_after_hours)
                        show()
                    }
                    else -> hide()
                }
            }
        }
    }

    inner class EarningsCalendarShimmerHeaderViewHolder(
        private val binding: EarningsCalendarHeaderV2ShimmerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Called on every bind of a shimmer header, so the animation starts again each time the
         * row is rebound.
         */
        fun startShimmer() {
            binding.shimmerLayout.apply {
                startShimmer()
                show()
            }
        }
    }

    inner class EarningsSymbolShimmerViewHolder(
        private val binding: TodaysEarningsItemShimmerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun startShimmer() {
            binding.shimmerLayout.apply {
                startShimmer()
                show()
            }
        }
    }

    /**
     * onDateSelected receives the tapped position in the horizontal strip; onSymbolClick receives
     * the stock's originalSymbol.
     */
    interface EarningsCalendarAdapterListener {
        fun onSymbolClick(symbol: String)
        fun onDateSelected(position: Int)
        fun onCalendarClick()
    }
}
