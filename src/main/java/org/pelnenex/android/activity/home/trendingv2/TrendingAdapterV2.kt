/*
 * Shows a trending section as a single outer RecyclerView row whose look depends on two flags:
 * loading shows a shimmer, error inflates a retry view, and otherwise the row hosts a horizontal
 * list of trending cards followed by a see-all card. Callers drive it through showLoading,
 * showError, setItems, setFilterOptions and updateItem. Each of these changes adapter state and
 * then rebinds position 0, either fully or with an index payload that updates one inner card. The
 * inner list's scroll state is saved when the row is recycled and restored when it is attached
 * again. The measured height of a trending card is copied onto the see-all card.
 */
package org.pelnenex.android.activity.home.trendingv2

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.TrendingCardV2Binding
import org.pelnenex.android.activity.databinding.TrendingCtaCardV2Binding
import org.pelnenex.android.activity.databinding.TrendingV2Binding
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.TrendingDomain
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

/**
 * The listener receives clicks from both list levels and can be cleared by release, so every call
 * uses a safe call. When sparklineUtility is null, charts are shown without updateSparkline being
 * called.
 */
class TrendingAdapterV2(
    private var listener: TrendingAdapterListener?,
    private val sparklineUtility: SparklineUIUtility?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; findMainViewHolder uses it to reach
     * the bound row without a rebind.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Root of the no-trending stub once inflated, kept on the adapter so a later error bind can
     * show it again instead of inflating the stub a second time.
     */
    private var inflatedView: View? = null
    /**
     * Last measured height, in pixels, of a trending card, shared by every inner adapter this
     * class creates; null until a card has been laid out, and while null the see-all card keeps
     * its layout height.
     */
    private var cardHeight: Int? = null
    /**
     * Outer copy of the cards; the inner adapter holds its own list, so updateItem replaces this
     * list and also sends the index as a payload to update the inner one.
     */
    private var items: List<TrendingDomain> = emptyList()
    private var filterOptions: List<FilterDomainItem> = emptyList()
    private var showFilterInIndex: Boolean = false
    /**
     * Starts true so the first bind shows the shimmer; getItemViewType checks it before hasError,
     * so loading wins if both are set.
     */
    private var isLoading = true
    private var hasError = false
    /**
     * Position of the last bound content row, read by setItems for a silent refresh; with
     * getItemCount fixed at 1 this is normally 0.
     */
    private var mainAdapterPosition = 0

    /**
     * Scroll state of the horizontal RecyclerView.
     * We capture state automatically when the ViewHolder is recycled (scrolled off screen),
     * and restore it when a ViewHolder is attached (scrolled back on screen).
     */
    private var savedLayoutState: Parcelable? = null

    companion object

    private enum class MainViewType { CONTENT, LOADING, ERROR }

    /**
     * Callbacks raised from card, see-all, filter and retry clicks; calls are skipped once release
     * has cleared the listener.
     */
    interface TrendingAdapterListener {
        fun onItemClicked(symbolDomain: SymbolDomain)

        fun onSeeAllClicked()

        fun onFilterClicked()

        fun onRetryClicked()
    }

    /**
     * The view type ignores position because there is only one row, so a state change swaps the
     * holder type when notifyItemChanged(0) rebinds it. For example, showError turns a loading row
     * into an error row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isLoading -> MainViewType.LOADING.ordinal
            hasError -> MainViewType.ERROR.ordinal
            else -> MainViewType.CONTENT.ordinal
        }
    }

    /**
     * All three holders wrap the same layout and differ only in which parts they show;
     * MainViewType.entries indexed by the ordinal from getItemViewType maps back to the holder
     * class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            TrendingV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)

        return when (MainViewType.entries[viewType]) {
            MainViewType.CONTENT -> TrendingMainViewHolder(binding)
            MainViewType.LOADING -> TrendingLoadingViewHolder(binding)
            MainViewType.ERROR -> TrendingErrorViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TrendingMainViewHolder -> {
                // Records the position so setItems can later find this holder through
                // findMainViewHolder.
                mainAdapterPosition = holder.absoluteAdapterPosition
                holder.bind(items, filterOptions, showFilterInIndex)
            }
            is TrendingLoadingViewHolder -> holder.bindLoadingState()
            is TrendingErrorViewHolder -> holder.bindErrorState()
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // With no payload, for example after showLoading or a non-silent setItems, the row is
        // rebound completely.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder is TrendingMainViewHolder) {
            mainAdapterPosition = holder.absoluteAdapterPosition
            // Each payload is an index sent by updateItem, and several can arrive in one call; a
            // non-Int or out-of-range index is ignored.
            payloads.forEach { payload ->
                val payloadIndex = payload as? Int
                if (payloadIndex != null && payloadIndex in items.indices) {
                    holder.updateItem(items[payloadIndex], payloadIndex)
                }
            }
        }
    }

    /**
     * Ignored while loading or in error, since no content holder is bound then. Example: with five
     * cards, updateItem(newCard, 2) replaces index 2 here and sends payload 2 for row 0, which the
     * payload bind turns into horizontalAdapter.updateItem(2, newCard).
     */
    fun updateItem(item: TrendingDomain, position: Int) {
        if (isLoading || hasError) return
        if (position !in items.indices) return // Safety check for bounds
        // A new list is built instead of writing into the current one, which may be the very list
        // a caller passed to setItems.
        items = items.toMutableList().apply {
            this[position] = item
        }
        // Use payload mechanism to update only the changed item
        notifyItemChanged(0, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    private fun findMainViewHolder(position: Int): TrendingMainViewHolder? {
        // Returns null when detached, when the row is not laid out, or when the row at that
        // position is a loading or error holder, since the safe cast then fails.
        return recyclerView?.findViewHolderForAdapterPosition(position) as? TrendingMainViewHolder
    }

    /**
     * Always one row; the trending cards live in the inner horizontal adapter.
     */
    override fun getItemCount(): Int = 1

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The saved state is not cleared after restoring, so every attach of a content holder
        // restores the same offset until the next recycle replaces it.
        if (holder is TrendingMainViewHolder && savedLayoutState != null) {
            holder.restoreState(savedLayoutState!!)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TrendingMainViewHolder) {
            val state = holder.saveState()
            // A null state keeps the previously saved state instead of erasing it.
            if (state != null) {
                savedLayoutState = state
            }
        }
    }

    /**
     * Drops the listener and the inflated error view so no callbacks run afterwards; recyclerView
     * is cleared separately in onDetachedFromRecyclerView.
     */
    fun release() {
        listener = null
        inflatedView = null
        // Reset saved state when releasing
        savedLayoutState = null
    }

    /**
     * Loading must be cleared too, because getItemViewType checks isLoading before hasError.
     */
    fun showError() {
        isLoading = false
        hasError = true
        notifyItemChanged(0)
    }

    fun showLoading() {
        isLoading = true
        hasError = false
        notifyItemChanged(0)
    }

    /**
     * Stores the options for the next bind. While loading, in error or on a silent refresh nothing
     * is rebound, so the new filter label appears only when something else rebinds the row.
     */
    fun setFilterOptions(options: List<FilterDomainItem>, isSilentRefresh: Boolean) {
        filterOptions = options
        if (!isLoading && !hasError && !isSilentRefresh) {
            notifyItemChanged(0)
        }
    }

    fun setItems(
        items: List<TrendingDomain>,
        showFilterInIndex: Boolean,
        isSilentRefresh: Boolean
    ) {
        // Setting items always leaves the loading and error states, so the next bind shows
        // content.
        this.items = items
        this.showFilterInIndex = showFilterInIndex
        this.isLoading = false
        this.hasError = false
        
        if (isSilentRefresh) {
            // Try to get the current holder to do a smart update.
            val holder = findMainViewHolder(mainAdapterPosition)
            val didBind = holder?.let {
                it.bind(this.items, this.filterOptions, showFilterInIndex)
            }
            
            didBind.orElseCompute {
                // If the ViewHolder was recycled/not found, perform a full item update.
                notifyItemChanged(0)
            }
        } else {
            // For all other cases, run the full update.
            notifyItemChanged(0)
        }
    }

    /**
     * View types of the inner list; the ordinal is used as the RecyclerView view type.
     */
    private enum class ItemViewType { TRENDING_ITEM, CTA }

    inner class TrendingMainViewHolder(
        private val binding: TrendingV2Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each content holder creates one inner adapter and reuses it across binds.
         */
        private val horizontalAdapter = TrendingHorizontalAdapter()

        init {
            // The header icon and the see-all card both call onSeeAllClicked.
            binding.icon.setOnClickListener {
                listener?.onSeeAllClicked()
            }
            binding.apply {
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                recyclerView.adapter = horizontalAdapter
            }
        }

        fun bind(
            items: List<TrendingDomain>,
            filterOptions: List<FilterDomainItem>,
            showFilterInIndex: Boolean
        ) {
            // Hide shimmer & error views
            binding.shimmer.shimmerLayout.hide()
            binding.noTrendingStub.hide()
            binding.recyclerView.show()

            // Bind filter
            binding.filterTextView.visibility = if (showFilterInIndex) View.VISIBLE else View.GONE
            // The label comes from the first selected option, else from the first option; with no
            // options the text keeps whatever it had before.
            if (showFilterInIndex) {
                val selectedFilter = filterOptions.firstOrNull { it.selected }
                when {
                    selectedFilter != null -> {
                        binding.filterTextView.text = itemView.context
                            .getString(selectedFilter.filterOption.displayResId)
                    }
                    filterOptions.isNotEmpty() -> {
                        binding.filterTextView.text = itemView.context
                            .getString(filterOptions[0].filterOption.displayResId)
                    }
                }

                // The click listener is set only when the filter is shown.
                binding.filterTextView.setOnClickListener {
                    listener?.onFilterClicked()
                }
            }

            // Bind horizontal items
            horizontalAdapter.setItems(items)
        }

        fun updateItem(item: TrendingDomain, position: Int) {
            horizontalAdapter.updateItem(position, item)
        }

        /**
         * Persist the scroll state of the inner RecyclerView so that it can be
         * restored after the ViewHolder is rebound or re-created.
         */
        fun saveState(): Parcelable? {
            // Null only if the inner list has no layout manager; the init block sets one.
            return binding.recyclerView.layoutManager?.onSaveInstanceState()
        }

        fun restoreState(state: Parcelable) {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
        }

        inner class TrendingHorizontalAdapter :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            private var items: List<TrendingDomain> = emptyList()

            override fun getItemCount(): Int {
                // An empty list gives no cards and no see-all card; otherwise the see-all card
                // sits at index items.size. For example, 4 cards make 5 positions, with the
                // see-all card at 4.
                return if (items.isEmpty()) 0 else items.size + 1 // +1 for "See all" item
            }

            override fun getItemViewType(position: Int): Int {
                // Only position items.size is the see-all card; every lower position is a trending
                // card.
                return if (position == items.size) {
                    ItemViewType.CTA.ordinal
                } else {
                    ItemViewType.TRENDING_ITEM.ordinal
                }
            }

            fun setItems(newItems: List<TrendingDomain>) {
                items = newItems
                // Rebinds every card, which also reposts the height measurement for each one.
                notifyDataSetChanged()
            }

            fun updateItem(position: Int, item: TrendingDomain) {
                // Indices outside the list, including the see-all position, are ignored.
                if (position in items.indices) {
                    items = items.toMutableList().apply {
                        this[position] = item
                    }
                    notifyItemChanged(position)
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return when (ItemViewType.entries[viewType]) {
                    ItemViewType.TRENDING_ITEM -> {
                        val binding =
                            TrendingCardV2Binding.inflate(layoutInflater, parent, false)
                        TrendingItemViewHolder(binding)
                    }
                    ItemViewType.CTA -> {
                        val binding =
                            TrendingCtaCardV2Binding.inflate(layoutInflater, parent, false)
                        TrendingCTAViewHolder(binding)
                    }
                }
            }

            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                when (holder) {
                    is TrendingItemViewHolder -> {
                        // The bounds check keeps a position past the end of the list from indexing
                        // items.
                        if (position < items.size) {
                            holder.bind(items[position])
                            
                            // Sync the CTA card height once the item is laid out
                            holder.postChartHeightUpdate()
                        }
                    }
                    is TrendingCTAViewHolder -> {
                        // Before any card has been measured, cardHeight is null and nothing is
                        // set; updateChartHeight rebinds this card once a height exists.
                        cardHeight?.let { height ->
                            holder.setHeight(height)
                        }
                    }
                }
            }

            private fun updateChartHeight(
                holder: TrendingItemViewHolder,
                pagerAdapter: TrendingMainViewHolder.TrendingHorizontalAdapter,
            ) {
                // The posted runnable can run after the card has left the window, when its height
                // is no longer meaningful, so it does nothing then.
                if (!holder.itemView.isAttachedToWindow) return

                // Zero before the first layout pass; only a positive height is stored.
                val rowHeight = holder.binding.root.height
                // If the height is valid, proceed.
                if (rowHeight > 0) {
                    val currentCardHeight = cardHeight
                    // If cardHeight is null, or if it's different, update it.
                    if (currentCardHeight == null || currentCardHeight != rowHeight) {
                        // Example: cards measure 180 and cardHeight was null, so it becomes 180
                        // and the see-all card at position items.size is rebound with
                        // setHeight(180); later cards that also measure 180 trigger nothing.
                        cardHeight = rowHeight

                        // Immediately force the CTA card to update its height if it exists.
                        val ctaPosition = pagerAdapter.items.size
                        // The check skips the rebind when the list is empty and so has no see-all
                        // card.
                        if (ctaPosition < pagerAdapter.itemCount) {
                            pagerAdapter.notifyItemChanged(ctaPosition)
                        }
                    }
                }
            }

            inner class TrendingItemViewHolder(
                val binding: TrendingCardV2Binding
            ) : RecyclerView.ViewHolder(binding.root) {

                init {
                    binding.root.setOnClickListener {
                        // The position is read at click time, not bind time, so clicks stay
                        // correct after the list changes; NO_POSITION is returned while the holder
                        // has no adapter position.
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION && position < items.size) {
                            listener?.onItemClicked(items[position].symbolDomain)
                        }
                    }
                }

                fun bind(item: TrendingDomain) {
                    // The formatted price is preferred, with the raw price as fallback.
                    item.symbolPriceFormatted.let {
                        binding.changeText.text = it ?: item.symbolPrice
                    }
                    // Enlarges only the first character of the change text, by 1.2 times; the text
                    // needs at least one character because the span ends at index 1.
                    val spannableString = SpannableString(item.percentageChange)
                    spannableString.setSpan(
                        RelativeSizeSpan(1.2f),
                        0,
                        1,
                        0
                    )
                    binding.titleText.apply {
                        text = spannableString
                        setTextColor(ContextCompat.getColor(binding.root.context, item.percentageChangeColor))
                    }

                    binding.valueText.text = item.symbolDomain.displaySymbol
                    // Live events get the blue border, blue symbol text and an animated leading
                    // icon started here; the else branch resets all three, which a recycled holder
                    // needs.
                    if (item.isLiveEvent) {
                        binding.root.setBackgroundResource(R.drawable.radius_6_border_1_1d93ff)
                        binding.valueText.apply {
                            setTextColor(ContextCompat.getColor(context, R.color.color_1d93ff))
                            val drawable = ContextCompat.getDrawable(context, R.drawable.trending_live_symbol_drawable)
                            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                            if (drawable is AnimatedVectorDrawable) {
                                drawable.start()
                            }
                        }
                    } else {
                        binding.root.setBackgroundResource(R.drawable.radius_6)
                        binding.valueText.apply {
                            setTextColor(ContextCompat.getColor(context, R.color.color_11256b))
                            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                        }
                    }
                    // With no chart entries the chart is hidden with makeInvisible; in the other
                    // branch the list is non-empty, so the null defaults there only satisfy the
                    // types.
                    if (item.sparklineDomain?.chartEntryList.isNullOrEmpty()) {
                        binding.lineChart.makeInvisible()
                    } else {
                        binding.lineChart.setViewPortOffsets(4f, 4f, 4f, 4f)
                        sparklineUtility?.updateSparkline(
                            item.sparklineDomain?.chartEntryList ?: emptyList(),
                            item.sparklineDomain?.lineMinRange ?: 0f,
                            item.sparklineDomain?.lineMaxRange ?: 0f,
                            binding.lineChart,
                            item.sparklineColor,
                            binding.root.context
                        )
                        binding.lineChart.show()
                    }
                    // The logo is shown only when the item's flag is set and hidden otherwise, so
                    // a recycled card does not keep an earlier logo visible.
                    if (item.isLogosForTrendingCarouselOnHomePageEnabled) {
                        binding.ivLogo.setImageURI(item.logoUrl)
                        binding.ivLogo.show()
                    } else {
                        binding.ivLogo.hide()
                    }
                }
                
                fun postChartHeightUpdate() {
                    // Wait for layout so the card has its measured height
                    binding.root.post {
                        // Passes this item holder and the enclosing inner adapter, which
                        // updateChartHeight needs to rebind the see-all card.
                        updateChartHeight(this, this@TrendingHorizontalAdapter)
                    }
                }
            }

            inner class TrendingCTAViewHolder(
                private val binding: TrendingCtaCardV2Binding
            ) :
                RecyclerView.ViewHolder(binding.root) {

                init {
                    binding.root.setOnClickListener {
                        listener?.onSeeAllClicked()
                    }
                }

                fun setHeight(targetHeight: Int) {
                    val layoutParams = binding.root.layoutParams
                    // Layout params are reassigned only when the height differs, avoiding a layout
                    // request on every rebind.
                    if (layoutParams.height != targetHeight) {
                        layoutParams.height = targetHeight
                        binding.root.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    inner class TrendingLoadingViewHolder(
        private val binding: TrendingV2Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts the shimmer and hides the card list and the filter label.
         */
        fun bindLoadingState() {
            binding.shimmer.shimmerLayout.apply {
                startShimmer()
                show()
            }
            binding.recyclerView.hide()
            binding.filterTextView.hide()
        }
    }

    inner class TrendingErrorViewHolder(
        private val binding: TrendingV2Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindErrorState() {
            binding.shimmer.shimmerLayout.hide()
            binding.recyclerView.hide()
            binding.filterTextView.hide()
            // A ViewStub leaves its parent once inflated, so a null parent means the error view
            // already exists and only needs showing.
            if (binding.noTrendingStub.parent == null) {
                inflatedView?.show()
            } else {
                inflatedView = binding.noTrendingStub.inflate().apply {
                    // Retry switches the row back to loading before telling the listener, so the
                    // shimmer shows while the reload runs.
                    this.findViewById<View>(R.id.retry_button)?.setOnClickListener {
                        isLoading = true
                        hasError = false
                        notifyItemChanged(0)
                        listener?.onRetryClicked()
                    }
                }
                // The subtitle is set only on first inflation; later error binds reuse the same
                // view.
                inflatedView?.findViewById<TextView>(R.id.subtitle)
                    ?.text = itemView.context.getString(R.string.unable_load_content)
            }
        }

    }

}
