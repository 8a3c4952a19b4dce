/*
 * A single-row RecyclerView adapter that shows one trending section in one of three states: a
 * loading shimmer, an error view with retry, or content, picked from the isLoading and hasError
 * flags. The content holder hosts a nested horizontal adapter that lists trending cards followed
 * by one call-to-action card, whose height is matched to the measured height of a trending card.
 * Callers drive it through showLoading, showError, setItems, setFilterOptions and updateItem,
 * which change row 0 by notification or, on a silent refresh, by rebinding the visible holder
 * directly. The horizontal scroll position is saved when the content holder is recycled and
 * restored when one attaches. Clicks go to the listener until release() clears it.
 */
package org.pelnenex.android.activity.home.trendingv2

import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.TrendingCtaCardV3Binding
import org.pelnenex.android.activity.databinding.TrendingSummaryCardV2Binding
import org.pelnenex.android.activity.databinding.TrendingSummaryV2Binding
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.TrendingDomain
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

/**
 * The listener is a nullable var so release() can drop it; every click handler calls it with a
 * safe call, so clicks after release do nothing.
 */
class TrendingSummariesAdapterV2(private var listener: TrendingAdapterV2.TrendingAdapterListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Ordinals of this enum are the nested horizontal adapter's view type ints, mapped back in its
     * onCreateViewHolder through values()[viewType].
     */
    private enum class ItemViewType {
        TRENDING_ITEM, CTA
    }

    /**
     * Ordinals of this enum are the outer adapter's view types; getItemViewType picks one from the
     * flags and onCreateViewHolder maps it back.
     */
    private enum class MainViewType {
        CONTENT, LOADING, ERROR
    }

    /**
     * Held only between attach and detach so findMainViewHolder can locate the visible content
     * holder for silent refreshes.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * The view inflated from the no-trending stub, kept because a ViewStub inflates only once;
     * later error binds show this view again.
     */
    private var inflatedView: View? = null
    /**
     * Measured height of a trending card, shared by all nested holders; null until the first card
     * has been laid out, and the CTA card takes this height when bound.
     */
    private var cardHeight: Int? = null
    private var items: List<TrendingDomain> = emptyList()
    private var filterOptions: List<FilterDomainItem> = emptyList()
    private var showFilterInIndex: Boolean = false
    /**
     * Last adapter position the content holder was bound at, used by setItems to find it without a
     * notification.
     */
    private var mainAdapterPosition: Int = 0
    /**
     * Starts true so the first bind shows the shimmer before any data arrives.
     */
    private var isLoading: Boolean = true
    private var hasError: Boolean = false
    /**
     * Layout manager state of the horizontal list, captured on recycle and reapplied on attach so
     * the scroll position survives rebinding.
     */
    private var savedLayoutState: Parcelable? = null

    /**
     * The whole section is one row; state changes swap its view type instead of adding or removing
     * items.
     */
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        // Loading is checked first, so it wins if both flags are set. After onRetryClick sets
        // isLoading true and hasError false, this returns LOADING.ordinal.
        return when {
            isLoading -> MainViewType.LOADING.ordinal
            hasError -> MainViewType.ERROR.ordinal
            else -> MainViewType.CONTENT.ordinal
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TrendingMainViewHolder -> {
                mainAdapterPosition = holder.absoluteAdapterPosition
                holder.bind(items, filterOptions, showFilterInIndex)
            }

            is TrendingLoadingViewHolder -> {
                holder.bindLoading()
            }

            is TrendingErrorViewHolder -> {
                holder.bindError()
            }
        }
    }

    /**
     * Partial bind: an empty payload list means a full rebind, otherwise the first payload is read
     * as a nested item index sent by updateItem.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        when (holder) {
            is TrendingMainViewHolder -> {
                mainAdapterPosition = holder.absoluteAdapterPosition
                // A payload that is not an Int or falls outside items leaves the nested list
                // untouched; with 5 items, payload 3 rebinds only nested card 3. Loading and error
                // holders ignore partial binds.
                val itemPosition = payloads[0] as? Int
                if (itemPosition != null && itemPosition >= 0 && itemPosition < items.size) {
                    holder.updateItem(items[itemPosition], itemPosition)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is TrendingMainViewHolder) {
            // Nothing is restored until some content holder has been recycled and saved a state.
            savedLayoutState?.let { state -> holder.restoreState(state) }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TrendingMainViewHolder) {
            // The saved state is only overwritten when the layout manager returns one, so a null
            // result keeps the earlier state.
            holder.saveState()?.let { state -> savedLayoutState = state }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // All three holders share one layout; each state only changes which parts of it are
        // visible.
        val binding = TrendingSummaryV2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return when (MainViewType.values()[viewType]) {
            MainViewType.CONTENT -> TrendingMainViewHolder(binding)
            MainViewType.LOADING -> TrendingLoadingViewHolder(binding)
            MainViewType.ERROR -> TrendingErrorViewHolder(binding)
        }
    }

    /**
     * Drops the listener, the inflated stub view and the saved scroll state; items, flags and the
     * recycler reference are left as they are.
     */
    fun release() {
        listener = null
        inflatedView = null
        savedLayoutState = null
    }

    fun showError() {
        isLoading = false
        hasError = true
        // Changing row 0 makes RecyclerView query getItemViewType again, so a holder of the new
        // type is created or reused.
        notifyItemChanged(0)
    }

    fun showLoading(){
        isLoading = true
        hasError = false
        notifyItemChanged(0)
    }
    /**
     * The options are stored either way; during loading or error they are picked up by the next
     * content bind, and a silent refresh skips the rebind.
     */
    fun setFilterOptions(options: List<FilterDomainItem>, isSilentRefresh: Boolean) {
        filterOptions = options
        if (!this.isLoading && !this.hasError && !isSilentRefresh) {
            notifyItemChanged(0)
        }
    }

    /**
     * Setting items always leaves the loading and error states, so row 0 switches to content.
     */
    fun setItems(items: List<TrendingDomain>, showFilterInIndex: Boolean, isSilentRefresh: Boolean) {
        this.items = items
        this.showFilterInIndex = showFilterInIndex
        isLoading = false
        hasError = false

        if (isSilentRefresh) {
            // Rebind the visible main holder in place; only notify a change when it can't be found.
            findMainViewHolder(mainAdapterPosition)?.bind(items, filterOptions, showFilterInIndex)
                .orElseCompute { notifyItemChanged(0) }
            return
        }
        notifyItemChanged(0)
    }

    fun updateItem(item: TrendingDomain, position: Int) {
        // Ignored while loading or in error, and for out-of-range positions. The list is copied
        // and replaced rather than edited in place, then the position rides as a payload so only
        // that nested card rebinds.
        if (!isLoading && !hasError && position >= 0 && position < items.size) {
            val updatedItems = items.toMutableList()
            updatedItems[position] = item
            items = updatedItems
            // Notify with position as payload
            notifyItemChanged(0, position)
        }
    }

    /**
     * Returns null when detached, when no holder is laid out at that position, or when the holder
     * there is not a content holder.
     */
    private fun findMainViewHolder(position: Int): TrendingMainViewHolder? {
        return recyclerView?.findViewHolderForAdapterPosition(position) as? TrendingMainViewHolder
    }

    inner class TrendingMainViewHolder(private val binding: TrendingSummaryV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One nested adapter per content holder; its list is replaced on every full bind.
         */
        private val horizontalAdapter = TrendingHorizontalAdapter()

        init {
            binding.icon.setOnClickListener(this@TrendingSummariesAdapterV2::onContainerClick)
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = horizontalAdapter
            }
        }

        fun bind(
            items: List<TrendingDomain>,
            filterOptions: List<FilterDomainItem>,
            showFilter: Boolean
        ) {
            binding.shimmer.shimmerLayout.hide()
            binding.noTrendingStub.hide()
            binding.recyclerView.show()
            // The label prefers the selected option and falls back to the first option; with an
            // empty list the text keeps what it held before.
            binding.filterTextView.visibility = if (showFilter) View.VISIBLE else View.GONE
            if (showFilter) {
                filterOptions.firstOrNull { it.selected }?.let { selected ->
                    binding.filterTextView.text = itemView.context.getString(selected.filterOption.displayResId)
                } ?: run {
                    if (filterOptions.isNotEmpty()) {
                        binding.filterTextView.text = itemView.context.getString(
                            filterOptions[0].filterOption.displayResId
                        )
                    }
                }

                binding.filterTextView.setOnClickListener(this@TrendingSummariesAdapterV2::onFilterClick)
            }

            horizontalAdapter.setItems(items)
        }

        fun restoreState(state: Parcelable) {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
        }

        fun saveState(): Parcelable? {
            return binding.recyclerView.layoutManager?.onSaveInstanceState()
        }

        fun updateItem(item: TrendingDomain, position: Int) {
            horizontalAdapter.updateItem(position, item)
        }

        inner class TrendingHorizontalAdapter :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            /**
             * Kept separate from the outer list and synced through bind and the payload path of
             * updateItem.
             */
            private var items: List<TrendingDomain> = emptyList()

            @Suppress("NotifyDataSetChanged")
            fun setItems(newItems: List<TrendingDomain>) {
                items = newItems
                // Data changed, full refresh needed
                notifyDataSetChanged()
            }

            /**
             * Same copy-and-replace pattern as the outer updateItem; positions outside the list
             * are dropped.
             */
            fun updateItem(position: Int, item: TrendingDomain) {
                if (position >= 0 && position < items.size) {
                    val updatedItems = items.toMutableList()
                    updatedItems[position] = item
                    items = updatedItems
                    notifyItemChanged(position)
                }
            }

            override fun getItemCount(): Int {
                // The CTA slot is added only when there are trending items, so an empty list shows
                // nothing. With 5 items the count is 6 and the CTA sits at position 5.
                return if (items.isEmpty()) 0
                else items.size + 1
            }

            override fun getItemViewType(position: Int): Int {
                return if (position == items.size) ItemViewType.CTA.ordinal
                else ItemViewType.TRENDING_ITEM.ordinal
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                when (holder) {
                    is TrendingSummaryItemViewHolder -> {
                        // Positions equal to items.size are the CTA, so this guard matches the
                        // view-type rule.
                        if (position < items.size) {
                            holder.bind(items[position], position)
                            // Height is only known after layout, so each bind schedules a check.
                            holder.scheduleHeightUpdate()
                        }
                    }

                    is TrendingCTAViewHolder -> {
                        // If no card has been measured yet the CTA keeps its layout height until
                        // scheduleHeightUpdate notifies it.
                        cardHeight?.let { height ->
                            holder.setHeight(height)
                        }
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (ItemViewType.values()[viewType]) {
                    ItemViewType.TRENDING_ITEM -> TrendingSummaryItemViewHolder(
                        TrendingSummaryCardV2Binding.inflate(inflater, parent, false)
                    )

                    ItemViewType.CTA -> TrendingCTAViewHolder(
                        TrendingCtaCardV3Binding.inflate(inflater, parent, false)
                    )
                }
            }

            inner class TrendingSummaryItemViewHolder(val binding: TrendingSummaryCardV2Binding) :
                RecyclerView.ViewHolder(binding.root) {

                init {
                    // this refers to the item holder, so onItemClick reads the tapped card's own
                    // bindingAdapterPosition.
                    binding.root.setOnClickListener(this::onItemClick)
                }

                fun bind(item: TrendingDomain, position: Int) {
                    if (!item.logoUrl.isNullOrEmpty()) {
                        binding.ivCompanyLogo.setImageURI(Uri.parse(item.logoUrl))
                        binding.ivCompanyLogo.show()
                    } else {
                        binding.ivCompanyLogo.hide()
                    }

                    // Ranks are 1-based, so position 0 shows "#1"; both spans cover only the first
                    // character, shrinking the hash to 70% and raising it as superscript.
                    val hashText = "#${position + 1}"
                    val hashSpan = SpannableString(hashText)
                    hashSpan.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    hashSpan.setSpan(SuperscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvTrendingPosition.text = hashSpan
                    binding.tvTrendingPosition.show()

                    binding.fourthText.text = item.symbolDomain.symbol

                    // Both branches set background, text color and icon visibility, so a recycled
                    // view never keeps the other branch's look; the live dot animates only when
                    // its drawable is an AnimatedVectorDrawable.
                    if (item.isLiveEvent) {
                        binding.root.setBackgroundResource(R.drawable.card_live_bg)
                        binding.fourthText.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.white
                            )
                        )
                        binding.ivLiveEventDot.show()
                        binding.ivFlameIcon.hide()
                        (binding.ivLiveEventDot.drawable as? AnimatedVectorDrawable)?.start()

                    } else {
                        binding.root.setBackgroundResource(R.drawable.card_trending_bg)
                        binding.fourthText.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.colorTextPrimary
                            )
                        )
                        binding.ivFlameIcon.show()
                        binding.ivLiveEventDot.hide()
                    }

                    // The formatted price is preferred; the raw price is used when it is null.
                    binding.secondText.text = item.symbolPriceFormatted ?: item.symbolPrice

                    val percentText = item.percentageChange
                    val percentSpan = SpannableString(percentText)
                    // Enlarges only the first character of the percentage text by 1.2x.
                    percentSpan.setSpan(RelativeSizeSpan(1.2f), 0, 1, 0)
                    binding.firstText.text = percentSpan
                    binding.firstText.setTextColor(ContextCompat.getColor(binding.root.context, item.percentageChangeColor))

                    val summary = item.trends?.summary
                    // An empty or missing summary clears the text, yet the view stays visible.
                    binding.tvSummary.text = if (summary?.isNotEmpty() == true) summary else null
                    binding.tvSummary.show()
                }

                fun scheduleHeightUpdate() {
                    // Posted so the height is read after the layout pass. Only a positive height
                    // that differs from the cache updates it and rebinds the CTA: cards measured
                    // at 420 px set cardHeight to 420 and notify position items.size, while later
                    // binds at 420 do nothing.
                    binding.root.post {
                        if (itemView.isAttachedToWindow) {
                            val newHeight = binding.root.height
                            if (newHeight > 0) {
                                val cachedHeight = cardHeight
                                if (cachedHeight == null || cachedHeight != newHeight) {
                                    cardHeight = newHeight
                                    // True only when the CTA slot exists, which getItemCount adds
                                    // whenever items is not empty.
                                    if (items.size < itemCount) {
                                        notifyItemChanged(items.size)
                                    }
                                }
                            }
                        }
                    }
                }

                private fun onItemClick(view: View) {
                    // bindingAdapterPosition is NO_POSITION while the adapter has pending updates,
                    // and the CTA position items.size is excluded as well.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION && position < items.size) {
                        listener?.onItemClicked(items[position].symbolDomain)
                    }
                }
            }

            inner class TrendingCTAViewHolder(private val binding: TrendingCtaCardV3Binding) : RecyclerView.ViewHolder(binding.root) {
                init {
                    // Tapping the CTA reports the same see-all event as the section icon.
                    binding.root.setOnClickListener(this@TrendingSummariesAdapterV2::onCtaClick)
                }

                fun setHeight(targetHeight: Int) {
                    val layoutParams = binding.root.layoutParams
                    // Layout params are reassigned only when the height differs, avoiding a
                    // needless layout request.
                    if (layoutParams.height != targetHeight) {
                        layoutParams.height = targetHeight
                        binding.root.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    inner class TrendingErrorViewHolder(private val binding: TrendingSummaryV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Switches to loading before telling the listener, so the shimmer replaces the error view
         * while the retry runs.
         */
        private fun onRetryClick(view: View) {
            isLoading = true
            hasError = false
            notifyItemChanged(0)
            listener?.onRetryClicked()
        }

        fun bindError() {
            binding.shimmer.shimmerLayout.hide()
            binding.recyclerView.hide()
            binding.filterTextView.hide()
            // A ViewStub loses its parent once inflated, so the first error bind inflates it and
            // wires the retry button and text, and later binds just show the kept view.
            if (binding.noTrendingStub.parent != null) {
                inflatedView = binding.noTrendingStub.inflate()
                inflatedView?.findViewById<View>(R.id.error_retry_button)
                    ?.setOnClickListener(this::onRetryClick)
                inflatedView?.findViewById<TextView>(R.id.error_text)?.text =
                    itemView.context.getString(R.string.error_empty_default)

            } else {
                inflatedView?.show()
            }
        }
    }

    inner class TrendingLoadingViewHolder(private val binding: TrendingSummaryV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts and shows the shimmer while hiding the list and filter label.
         */
        fun bindLoading() {
            binding.shimmer.shimmerLayout.apply {
                startShimmer()
                show()
            }

            binding.recyclerView.hide()
            binding.filterTextView.hide()
        }
    }

    private fun onContainerClick(view: View) {
        // Tapping the section icon reports the see-all event.
        listener?.onSeeAllClicked()
    }

    private fun onCtaClick(view: View) {
        listener?.onSeeAllClicked()
    }

    private fun onFilterClick(view: View) {
        // Forwards filter label taps; the label only has this handler once a bind with showFilter
        // true has run.
        listener?.onFilterClicked()
    }
}
