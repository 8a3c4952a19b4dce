/*
 * Shows paged ranking items in a RecyclerView as one of three row kinds: a normal rank row, a
 * locked rank row or a native ad row. The kind of row is picked per item in getItemViewType, and
 * onCreateViewHolder uses that value to choose the holder. Each holder stores the item it last
 * bound, so the click handlers it sets up once read the current data. Live prices reach the rows
 * through notifyPriceUpdate as a payload, which updates only the price views. Watchlist state is
 * kept in each item's watchListDrawable, which is changed in place and redrawn through
 * notifyItemChanged.
 */
package org.pelnenex.android.activity.ranking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.ItemLockedRankingBinding
import org.pelnenex.android.activity.databinding.NewRankingItemBinding
import org.pelnenex.android.activity.databinding.RankingNativeAdItemBinding
import org.pelnenex.android.activity.market.model.RankingPriceSocketUpdate
import org.pelnenex.android.activity.ranking.model.RankUI
import org.pelnenex.android.activity.ranking.model.RankingListItem
import org.pelnenex.android.activity.ranking.model.RankingNativeAd
import timber.log.Timber

class RankingPageAdapter(
    private var listener: RankingPageAdapterListener?
) : PagingDataAdapter<RankingListItem, RecyclerView.ViewHolder>(ranksDiffCallback) {

    /**
     * Row for a rank that is not gated; the click handlers are set once and act on whichever
     * RankUI was bound last.
     */
    class RanksViewHolder(
        private val binding: NewRankingItemBinding,
        private val listener: RankingPageAdapterListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first bindRank, so a click before that does nothing.
         */
        private var rank: RankUI? = null

        init {
            itemView.setOnClickListener {
                rank?.let { item ->
                    listener?.onSymbolClick(item.symbolDomain)
                }
            }

            binding.button.setOnClickListener {
                rank?.let { item ->
                    val watchListChecked = item.watchListDrawable == R.drawable.add_watchlist_on
                    // bindingAdapterPosition is the position the receiver passes back to
                    // setItemHighlighted or clearItemHighlight; it is -1 (NO_POSITION) when the
                    // holder is not bound, and those methods ignore -1.
                    listener?.onWatchlistToggle(item.symbolDomain, watchListChecked, bindingAdapterPosition)
                }
            }
        }

        fun bindRank(rankUi: RankUI) {
            rank = rankUi
            binding.apply {
                textView4.text = rankUi.rank.toString()
                textView5.text = rankUi.symbolDomain.displaySymbol
                textView3.text = rankUi.symbolDomain.companyName
                textView1.text = rankUi.change.toString()
                textView1.setTextColor(root.context.getColor(rankUi.changeColor))
                button.setBackgroundResource(rankUi.watchListDrawable)
                // The formatted price is shown when present; the raw price is used only when
                // priceFormatted is null.
                textView2.text = rankUi.priceFormatted ?: rankUi.price
            }
        }

        /**
         * Payload path: only the change and price views are rewritten. The stored rank and the
         * watchlist button keep the values from the last bindRank.
         */
        fun updatePrice(rankingPriceSocketUpdate: RankingPriceSocketUpdate) {
            binding.apply {
                textView1.text = rankingPriceSocketUpdate.percentChange.toString()
                textView1.setTextColor(root.context.getColor(rankingPriceSocketUpdate.percentChangeColor))
                textView2.text = rankingPriceSocketUpdate.priceFormatted ?: rankingPriceSocketUpdate.price
            }
        }
    }

    /**
     * The locked row shows only the rank number; a tap requests an unlock without passing any
     * symbol.
     */
    class RanksLockedViewHolder(
        private val binding: ItemLockedRankingBinding,
        private val listener: RankingPageAdapterListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                listener?.onUnlockRequested()
            }
        }

        fun bindRank(rankUi: RankUI) {
            binding.apply {
                textOne.text = rankUi.rank.toString()
            }
        }
    }

    class RankingNativeAdViewHolder(
        private val binding: RankingNativeAdItemBinding,
        private val listener: RankingPageAdapterListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        private var nativeAd: RankingNativeAd? = null

        init {
            itemView.setOnClickListener {
                nativeAd?.let { ad ->
                    listener?.onAdClick(ad.symbolDomain, ad.symbolDomain.companyName ?: "", ad.redirectUrl ?: "")
                    ad.nativeFormatAd?.performClick(ad.symbolDomain.symbol)
                }
            }

            binding.menuButton.setOnClickListener {
                nativeAd?.let { ad ->
                    val watchListChecked = ad.watchListDrawable == R.drawable.add_watchlist_on
                    listener?.onWatchlistToggle(ad.symbolDomain, watchListChecked, bindingAdapterPosition)
                }
            }
        }

        fun bindAd(rankingNativeAd: RankingNativeAd) {
            nativeAd = rankingNativeAd
            binding.apply {
                ctaText.text = rankingNativeAd.symbolDomain.displaySymbol
                headlineText.text = rankingNativeAd.symbolDomain.companyName
                titleText.text = rankingNativeAd.change
                titleText.setTextColor(root.context.getColor(rankingNativeAd.changeColor))
                menuButton.setBackgroundResource(rankingNativeAd.watchListDrawable)
                subtitleText.text = rankingNativeAd.priceFormatted ?: rankingNativeAd.price
            }
        }

        /**
         * Called from onViewRecycled so that a holder in the recycled pool holds no ad and ignores
         * clicks until bindAd runs again.
         */
        fun clearAd() {
            nativeAd = null
        }

        fun updatePrice(rankingPriceSocketUpdate: RankingPriceSocketUpdate) {
            binding.apply {
                titleText.text = rankingPriceSocketUpdate.percentChange.toString()
                titleText.setTextColor(root.context.getColor(rankingPriceSocketUpdate.percentChangeColor))
                subtitleText.text = rankingPriceSocketUpdate.priceFormatted ?: rankingPriceSocketUpdate.price
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Null items (paging placeholders) use the normal layout; a RankRow whose isGated is true
        // gets VIEW_TYPE_LOCKED, which is 2.
        return when (val item = getItem(position)) {
            is RankingListItem.AdRow -> VIEW_TYPE_AD
            is RankingListItem.RankRow -> {
                if (item.rankUi.isGated) VIEW_TYPE_LOCKED else VIEW_TYPE_NORMAL
            }
            null -> VIEW_TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType only comes from getItemViewType, so every value returned there must have a
        // branch here; any other value throws.
        return when (viewType) {
            VIEW_TYPE_AD -> {
                val binding = RankingNativeAdItemBinding.inflate(inflater, parent, false)
                RankingNativeAdViewHolder(binding, listener)
            }
            VIEW_TYPE_LOCKED -> {
                val binding = ItemLockedRankingBinding.inflate(inflater, parent, false)
                RanksLockedViewHolder(binding, listener)
            }
            VIEW_TYPE_NORMAL -> {
                val binding = NewRankingItemBinding.inflate(inflater, parent, false)
                RanksViewHolder(binding, listener)
            }
            else -> throw IllegalArgumentException("RankingPageAdapter - Unknown viewType: $viewType")
        }
    }

    /**
     * Only the last payload is checked. A price update on a rank or ad row changes only the price
     * views and skips a full rebind. Locked rows and any other payload fall through to a full
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val payload = payloads.last()
            if (payload is RankingPriceSocketUpdate) {
                when (holder) {
                    is RanksViewHolder -> {
                        holder.updatePrice(payload)
                        return
                    }
                    is RankingNativeAdViewHolder -> {
                        holder.updatePrice(payload)
                        return
                    }
                }
            }
        }
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Full bind. An AdRow is cast to the ad holder, which relies on getItemViewType having
        // returned VIEW_TYPE_AD for this position. A null placeholder leaves a reused holder's
        // views and stored item as they were.
        when (val item = getItem(position)) {
            is RankingListItem.AdRow -> {
                (holder as RankingNativeAdViewHolder).bindAd(item.nativeAd)
            }
            is RankingListItem.RankRow -> {
                val rank = item.rankUi
                when (holder) {
                    is RanksViewHolder -> holder.bindRank(rank)
                    is RanksLockedViewHolder -> holder.bindRank(rank)
                }
            }
            null -> { /* No binding needed for null items */ }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is RankingNativeAdViewHolder) {
            holder.clearAd()
        }
        // The ad is cleared before the superclass handles recycling.
        super.onViewRecycled(holder)
    }

    /**
     * Changes the drawable on the item object that the paging list holds, then notifies with no
     * payload so that the full bind redraws the button. Positions outside 0 until itemCount, such
     * as -1, are ignored.
     */
    fun setItemHighlighted(position: Int) {
        if (position in 0 until itemCount) {
            when (val item = getItem(position)) {
                is RankingListItem.RankRow -> {
                    item.rankUi.watchListDrawable = R.drawable.add_watchlist_on
                    notifyItemChanged(position)
                }
                is RankingListItem.AdRow -> {
                    item.nativeAd.watchListDrawable = R.drawable.add_watchlist_on
                    notifyItemChanged(position)
                }
                null -> { /* No item to highlight */ }
            }
        }
    }

    /**
     * The counterpart of setItemHighlighted using the off drawable; the click handlers infer
     * watchlist state from this drawable, so it has to match the real state.
     */
    fun clearItemHighlight(position: Int) {
        if (position in 0 until itemCount) {
            when (val item = getItem(position)) {
                is RankingListItem.RankRow -> {
                    item.rankUi.watchListDrawable = R.drawable.add_watchlist_off
                    notifyItemChanged(position)
                }
                is RankingListItem.AdRow -> {
                    item.nativeAd.watchListDrawable = R.drawable.add_watchlist_off
                    notifyItemChanged(position)
                }
                null -> { /* No item to clear */ }
            }
        }
    }

    /**
     * Maps each symbol to its adapter position for the given indices. Out-of-range indices and
     * placeholders are skipped, and when a symbol appears twice the later index wins. Example:
     * with itemCount 10, the indices [0, 5, 99] map only the symbols at 0 and 5.
     */
    fun mapSymbolPositions(visibleIndices: List<Number>): Map<String, Int> {
        val symbolMapping: MutableMap<String, Int> = mutableMapOf()

        visibleIndices.forEach { sourcePosition ->
            val position = sourcePosition.toInt()
            if (position in 0 until itemCount) {
                when (val item = getItem(position)) {
                    is RankingListItem.RankRow -> {
                        symbolMapping[item.rankUi.symbolDomain.symbol] = position
                    }
                    is RankingListItem.AdRow -> {
                        symbolMapping[item.nativeAd.symbolDomain.symbol] = position
                    }
                    null -> { /* Skip null items */ }
                }
            }
        }

        return symbolMapping
    }

    /**
     * The position is taken from the update itself, for example one found through
     * mapSymbolPositions. The symbol is not checked again, so whichever row is now at that
     * position receives the price. The update is passed as the payload so that the partial bind
     * path handles it.
     */
    fun notifyPriceUpdate(rankingPriceSocketUpdate: RankingPriceSocketUpdate) {
        val position = rankingPriceSocketUpdate.position
        if (position in 0 until itemCount) {
            when (getItem(position)) {
                is RankingListItem.RankRow, is RankingListItem.AdRow -> {
                    // An IndexOutOfBoundsException from notifyItemChanged is logged as a warning
                    // and dropped, so the row keeps its old price.
                    try {
                        notifyItemChanged(position, rankingPriceSocketUpdate)
                    } catch (e: IndexOutOfBoundsException) {
                        Timber.tag("RankingPageAdapter")
                            .w(e, "Index out of bounds exception adding socket data to custom ad")
                    }
                }
                null -> { /* Skip null items */ }
            }
        }
    }

    fun clearListener() {
        listener = null
    }

    companion object {
        /**
         * The three values must stay distinct because onCreateViewHolder maps each one to exactly
         * one holder type.
         */
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOCKED = 2
        private const val VIEW_TYPE_AD = 3

        /**
         * Two rows count as the same item only if they are the same kind with the same symbol, so
         * a RankRow and an AdRow for one symbol are different items. Content is compared with
         * equals.
         */
        private val ranksDiffCallback = object : DiffUtil.ItemCallback<RankingListItem>() {
            override fun areItemsTheSame(oldItem: RankingListItem, newItem: RankingListItem): Boolean {
                return when {
                    oldItem is RankingListItem.RankRow && newItem is RankingListItem.RankRow -> {
                        oldItem.rankUi.symbolDomain.symbol == newItem.rankUi.symbolDomain.symbol
                    }
                    oldItem is RankingListItem.AdRow && newItem is RankingListItem.AdRow -> {
                        oldItem.nativeAd.symbolDomain.symbol == newItem.nativeAd.symbolDomain.symbol
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: RankingListItem, newItem: RankingListItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
