package org.pelnenex.android.activity.home.watchlistv2.adapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import kotlin.math.abs
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.CommonLoadingItemErrorHomeScreenBinding
import org.pelnenex.android.activity.databinding.EmptyWatchlistLayoutBinding
import org.pelnenex.android.activity.databinding.WatchlistGeminiAdBinding
import org.pelnenex.android.activity.databinding.WatchlistItemBinding
import org.pelnenex.android.activity.databinding.WatchlistShimmerLayoutBinding
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.home.utils.WatchlistItemTouchHelperCallbackV2
import org.pelnenex.android.activity.home.watchlistv2.model.WatchlistViewItem
import org.pelnenex.android.activity.home.watchlistv2.viewholder.EmptyWatchlistListener
import org.pelnenex.android.activity.home.watchlistv2.viewholder.EmptyWatchlistViewHolder
import org.pelnenex.android.activity.home.watchlistv2.viewholder.HomeErrorViewHolder
import org.pelnenex.android.activity.home.watchlistv2.viewholder.WatchlistItemViewHolder
import org.pelnenex.android.activity.home.watchlistv2.viewholder.WatchlistLoadingViewHolder
import timber.log.Timber

/**
 * Adapter for the home watchlist. One list holds symbol rows, at most one Gemini ad row, or a
 * single loading, empty or error row. Positions handed to actionsListener count symbols only.
 */
class WatchlistRecyclerAdapter(
    private val sparklineUtility: SparklineUIUtility,
    private var itemListener: WatchlistItemViewHolder.WatchlistItemListener?,
    private var actionsListener: WatchlistActionsListener?,
    private var homeErrorListener: HomeErrorListener?,
    private var emptyWatchlistListener: EmptyWatchlistListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), WatchlistItemTouchHelperCallbackV2.WatchlistItemTouchHelperListener {
    private val watchlistItems: MutableList<WatchlistViewItem> =
        Collections.synchronizedList(mutableListOf()) // Use thread-safe list
    private val lock = Any() // Lock object for synchronization
    /**
     * Index of the first GeminiAdItem in watchlistItems, or -1 when there is none. Refreshed after
     * every insert, swipe removal, drop and ad bind.
     */
    private var geminiAdPosition: Int = -1

    interface WatchlistActionsListener {
        fun onSymbolsSwapped(fromPosition: Int, toPosition: Int)
        fun onSymbolRemoved(position: Int, removedSymbol: WatchlistDomainV2)
        fun onListChanged()
    }

    // This method is called when the ViewHolder is created for each item
    // View types: 0 loading, 1 symbol, 2 Gemini ad, 3 empty, 4 error
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = WatchlistShimmerLayoutBinding.inflate(inflater, parent, false)
                WatchlistLoadingViewHolder(binding)
            }

            1 -> {
                val binding = WatchlistItemBinding.inflate(inflater, parent, false)
                WatchlistItemViewHolder(binding, sparklineUtility, itemListener)
            }

            4 -> {
                val binding = CommonLoadingItemErrorHomeScreenBinding.inflate(inflater, parent, false)
                HomeErrorViewHolder(binding, homeErrorListener)
            }

            3 -> {
                val binding = EmptyWatchlistLayoutBinding.inflate(inflater, parent, false)
                EmptyWatchlistViewHolder(binding, emptyWatchlistListener)
            }

            2 -> {
                val binding = WatchlistGeminiAdBinding.inflate(inflater, parent, false)
                WatchlistGeminiAdViewHolder(binding , itemListener)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        synchronized(lock) { // Synchronize on shared lock
            Timber.tag("WatchlistRecyclerAdapter").i("Binding view holder for position $position")
            // A bind can arrive for a position past the current list size; it is ignored.
            if (position < 0 || position >= watchlistItems.size) return

            when (holder) {
                is WatchlistLoadingViewHolder -> holder.show()
                is WatchlistItemViewHolder -> {
                    val watchlistItem = watchlistItems[position] as WatchlistViewItem.WatchlistSymbol
                    holder.bindSymbol(watchlistItem)
                }
                is EmptyWatchlistViewHolder -> holder.bindClickListener()
                is HomeErrorViewHolder -> {
                    val errorItem = watchlistItems[position] as WatchlistViewItem.WatchlistError
                    holder.showError(errorItem.errorMessage)
                }
                is WatchlistGeminiAdViewHolder -> {
                    Timber.tag("WatchlistRecyclerAdapter").e("Binding Gemini Ad View Holder at position $position")
                    // Binding the ad row refreshes the recorded ad index, so it follows the row
                    // after diffs and full refreshes.
                    updateGeminiAdPosition()
                    val adItem = watchlistItems[position] as WatchlistViewItem.GeminiAdItem
                    holder.bind(adItem)
                }

                else -> {
                    Timber.tag("WatchlistRecyclerAdapter").e("Unknown view holder type: ${holder::class.java.simpleName}")
                }
            }
        }
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // The bounds are checked against the same snapshot the item is read from.
            val items = watchlistItems.toList() // Snapshot for safety
            if (position < 0 || position >= items.size) return

            val item = items[position]
            if (holder is WatchlistItemViewHolder && item is WatchlistViewItem.WatchlistSymbol) {
                // Several merged payloads rebind the whole symbol. For a single payload,
                // LIVE_EVENT_UPDATED is read first and also binds the price when PRICE_UPDATED is
                // set; any other bundle rebinds the whole symbol.
                val updateBundle = payloads[0] as Bundle
                if (payloads.size > 1) {
                    holder.bindSymbol(item)
                } else if (updateBundle.getBoolean("LIVE_EVENT_UPDATED", false)) {
                    holder.updateLiveIndicator(item.watchlistDomain.isLiveEvent)
                    if (updateBundle.getBoolean("PRICE_UPDATED", false)) {
                        holder.bindPriceDetails(item.watchlistDomain.priceDetails)
                    }
                } else if (updateBundle.getBoolean("PRICE_UPDATED", false)) {
                    holder.bindPriceDetails(item.watchlistDomain.priceDetails)
                } else {
                    holder.bindSymbol(item)
                }
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    // This method returns the total number of items in the list
    override fun getItemCount(): Int = synchronized(lock) { watchlistItems.size }

    // This method determines the type of the view to be used by the ViewHolder based on the position of the item
    override fun getItemViewType(position: Int): Int {
        // These numbers must match the cases in onCreateViewHolder, which throws on any other
        // value.
        synchronized(lock) {
            if (position in watchlistItems.indices) {
                return when (watchlistItems[position]) {
                    is WatchlistViewItem.WatchlistSymbol -> 1
                    is WatchlistViewItem.WatchlistLoading -> 0
                    is WatchlistViewItem.WatchlistEmpty -> 3
                    is WatchlistViewItem.GeminiAdItem -> 2
                    is WatchlistViewItem.WatchlistError -> 4
                }
            } else {
                // Default to the symbol view type for safe rendering.
                return 1
            }
        }
    }

    // This method removes the symbol from the list when the item is swiped
    override fun onItemSwiped(position: Int) {
        synchronized(lock) {
            Timber.tag("WatchlistRecyclerAdapter").i("Removing symbol at position: $position")
            // Ensure position is valid before calling notifyItemRemoved
            if (position in watchlistItems.indices) {
                val removedItem = watchlistItems[position]
                // Only symbol rows are removed by a swipe; loading, empty, error and ad rows stay.
                if (removedItem is WatchlistViewItem.WatchlistSymbol) {
                    // Notify the listener that the symbol was removed
                    actionsListener?.onSymbolRemoved(position, removedItem.watchlistDomain)
                    watchlistItems.removeAt(position)
                    updateGeminiAdPosition()
                    notifyItemRemoved(position)
                }
            }
            // Notify the listener that the list has changed
            actionsListener?.onListChanged()
        }
    }

    /**
     * Drag positions count every row, including the Gemini ad, but onSymbolsSwapped expects
     * indices into the symbols alone, so the ad row is taken out of both ends. Example with the ad
     * at 3: dropping 5 onto 1 reports (4, 1); dropping 1 onto 5 reports (1, 4).
     */
    override fun onItemDropped(actualPosition: Int, targetPosition: Int) {
        Timber.tag("WatchlistRecyclerAdapter").e("original onSymbolsSwapped from $actualPosition to $targetPosition")
        Timber.tag("WatchlistRecyclerAdapter").e("geminiAdPosition $geminiAdPosition")
        var newActualPosition = actualPosition
        var newTargetPosition = targetPosition

        if(geminiAdPosition != -1 && actualPosition > geminiAdPosition) {
            // If the actual position is greater than the Gemini ad position, we decrement it
            newActualPosition -= 1
        }

        if(geminiAdPosition != -1) {
            val diffBetweenActualAndTargetPosition = abs(actualPosition - targetPosition)
            Timber.tag("WatchlistRecyclerAdapter").i("Diff between actual and target position $diffBetweenActualAndTargetPosition")
            // When the drop lands on the ad's slot from an adjacent row, the target is set equal
            // to the source, so the check below reports no swap. Example with the ad at 3: 4 onto
            // 3 gives (3, 3). From farther away the target is kept, unless the ad is the last row,
            // where it drops by one.
            if(targetPosition == geminiAdPosition) {
                Timber.tag("WatchlistRecyclerAdapter").i("targetPosition is geminiAdPosition $targetPosition")
                // The Gemini ad is not a symbol, so the target position may need adjusting
               if(diffBetweenActualAndTargetPosition == 1){
                   // that means its actually a swap so no need to decrement
                   newTargetPosition = newActualPosition
               } else if(watchlistItems.size - 1 != geminiAdPosition){
                   Timber.tag("WatchlistRecyclerAdapter").i("targetPosition is not last item $targetPosition")
                   // Do Nothing
               } else {
                   Timber.tag("WatchlistRecyclerAdapter").i("targetPosition is last item $targetPosition")
                   // If the targetPosition is the last item, we decrement it
                   newTargetPosition-=1
               }
            } else if(targetPosition < geminiAdPosition!!) {
                Timber.tag("WatchlistRecyclerAdapter").i("targetPosition is < geminiAdPosition $targetPosition")
                // Do Nothing
                // No need to adjust targetPosition if it's less than geminiAdPosition
            } else {
                Timber.tag("WatchlistRecyclerAdapter").i("targetPosition is >= geminiAdPosition $targetPosition")
                // If the targetPosition is greater than or equal to geminiAdPosition, we decrement it
                newTargetPosition -= 1 // Adjust target position for Gemini ad
            }
        }
        Timber.tag("WatchlistRecyclerAdapter").i("onSymbolsSwapped if contains ads newActualPosition $newActualPosition newTargetPosition $newTargetPosition")
        // Skips indices pushed below zero by the ad offset and drops that end on the starting
        // symbol.
        if (newActualPosition >= 0 && newTargetPosition >= 0 && newActualPosition != newTargetPosition) {
            actionsListener?.onSymbolsSwapped(newActualPosition, newTargetPosition)
        }
        // onItemMoved does not refresh geminiAdPosition, so during a drag the offsets above use
        // the last recorded ad index; it is recomputed only once the drop is handled.
        updateGeminiAdPosition()
    }

    override fun onItemMoved(actualPosition: Int, targetPosition: Int) {
        synchronized(lock) {
            Timber.tag("WatchlistRecyclerAdapter").i("onSymbolMoved from $actualPosition to $targetPosition")
            if(actualPosition < 0 || targetPosition < 0 || watchlistItems.isEmpty() || actualPosition >= watchlistItems.size || targetPosition >= watchlistItems.size) return
            // Move the symbol to its new place in the watchlistItems list
            watchlistItems.add(targetPosition, watchlistItems.removeAt(actualPosition))
            notifyItemMoved(actualPosition, targetPosition)
        }
    }

    /**
     * The diff is computed against a snapshot taken before the list is replaced. The diff, the
     * replacement and the dispatch run later on the main looper, so the RecyclerView is notified
     * on its own thread.
     */
    fun setWatchlistData(newWatchlistData: List<WatchlistViewItem>, shouldNotify:Boolean=true) {
        synchronized(lock) { // Synchronize on shared lock
            if (shouldNotify) {
                val newItems = newWatchlistData.toList()
                Handler(Looper.getMainLooper()).post {
                    synchronized(lock) {
                        Timber.tag("WatchlistRecyclerAdapter").i("Adapter - Calculating diff for watchlist update")
                        val oldList = watchlistItems.toList() // Snapshot for safety
                        val diffCallback = WatchlistDiffCallback(oldList, newItems)
                        val diffResult = DiffUtil.calculateDiff(diffCallback)

                        watchlistItems.clear()
                        watchlistItems.addAll(newItems)

                        dispatchDiffResult(diffResult, this)
                    }
                }
            } else {
                // Without notification the list is replaced only while it holds no ad item; once
                // an ad is present, only a notifying update can replace the rows.
                if (watchlistItems.none { it is WatchlistViewItem.GeminiAdItem }) {
                    watchlistItems.clear()
                    watchlistItems.addAll(newWatchlistData)
                }
            }
        }
    }

    /**
     * Replaces every row with the single empty placeholder and rebinds all rows.
     */
    fun showEmptyState() {
        synchronized(lock) { // Synchronize on shared lock
            watchlistItems.clear()
            watchlistItems.addAll(listOf(WatchlistViewItem.WatchlistEmpty))
            notifyDataSetChanged()
        }
    }

    fun showLoading() {
        synchronized(lock) { // Synchronize on shared lock
            Timber.tag("WatchlistRecyclerAdapter").i("Watchlist Recycler Adapter loading")
            watchlistItems.clear()
            watchlistItems.addAll(listOf(WatchlistViewItem.WatchlistLoading))
            notifyDataSetChanged()
        }
    }

    fun showError() {
        synchronized(lock) { // Synchronize on shared lock
            watchlistItems.clear()
            // String resource id of the error message
            watchlistItems.addAll(listOf(WatchlistViewItem.WatchlistError(R.string.watchlist_load_error)))
            notifyDataSetChanged()
        }
    }

    fun insertSymbol(position: Int, watchlistDomainV2: WatchlistDomainV2?) {
        synchronized(lock) { // Synchronize on shared lock
            // -1 and null are ignored. Any other position outside 0..size makes add throw.
            if (position == -1 || watchlistDomainV2 == null) return
            watchlistItems.add(position, WatchlistViewItem.WatchlistSymbol(watchlistDomainV2))
            // An insert before the ad shifts its index by one.
            updateGeminiAdPosition()
            notifyItemInserted(position)
        }
    }

    /**
     * View holders already created keep the listeners they were given in their constructors.
     */
    fun clearListeners() {
        this.actionsListener = null
        this.itemListener = null
        this.homeErrorListener = null
        this.emptyWatchlistListener = null
    }

    fun notifySymbolsSwapped(lastSwappedSymbolsPair: Pair<Int, Int>?) {
        synchronized(lock) { // Synchronize on shared lock
            val fromPosition = lastSwappedSymbolsPair?.first
            val toPosition = lastSwappedSymbolsPair?.second
            if (fromPosition != null && toPosition != null) {
                // Only a move from the pair's second position to its first is announced;
                // watchlistItems is not changed.
                notifyItemMoved(toPosition, fromPosition)
            }
        }
    }

    private fun updateGeminiAdPosition() {
        synchronized(lock) { // Synchronize on shared lock
            Timber.tag("WatchlistRecyclerAdapter").e("Updating Gemini Ad position")
            geminiAdPosition = watchlistItems.indexOfFirst { it is WatchlistViewItem.GeminiAdItem }
        }
    }

    fun updateItem(item: WatchlistViewItem) {
        if (item !is WatchlistViewItem.WatchlistSymbol) {
            Timber.tag("WatchlistRecyclerAdapter").e("Updating watchlist item: Item is not Watchlist")
            return
        }
        synchronized(lock) { // Synchronize on shared lock
            Timber.tag("WatchlistRecyclerAdapter").i("Updating watchlist item: ${item.watchlistDomain.symbol.symbol}")

            // Snapshot the list to search it safely
            val currentList = watchlistItems.toMutableList()
            // Rows match by symbol string, and only the first match is updated; an unknown symbol
            // is ignored.
            val updatedIndex = currentList.indexOfFirst {
                it is WatchlistViewItem.WatchlistSymbol && it.watchlistDomain.symbol.symbol == item.watchlistDomain.symbol.symbol
            }

            if (updatedIndex != -1) {
                val oldItem = currentList[updatedIndex] as WatchlistViewItem.WatchlistSymbol
                handleItemUpdate(oldItem, item, updatedIndex, watchlistItems)
            }
        }
    }

    /**
     * One flag is set, checked in order: live event, then percentage status, then price. A live
     * event change also sets PRICE_UPDATED when the price details differ.
     * CELL_UPDATED is not read by the partial bind, so it leads to a full bindSymbol.
     */
    private fun handleItemUpdate(
        oldItem: WatchlistViewItem.WatchlistSymbol,
        newItem: WatchlistViewItem.WatchlistSymbol,
        position: Int,
        updatedList: MutableList<WatchlistViewItem>
    ) {
        val oldDomain = oldItem.watchlistDomain
        val newDomain = newItem.watchlistDomain

        // Handle granular updates
        val updateBundle = Bundle()
        when {
            oldDomain.isLiveEvent != newDomain.isLiveEvent -> {
                // Update live event status
                updateBundle.putBoolean("LIVE_EVENT_UPDATED", true)
                if (oldDomain.priceDetails != newDomain.priceDetails) {
                    updateBundle.putBoolean("PRICE_UPDATED", true)
                }
                Timber.tag("WatchlistRecyclerAdapter")
                    .i("Live event status updated for symbol ${newDomain.symbol.symbol} to ${newDomain.isLiveEvent}")
            }

            oldDomain.priceDetails.percentageChangeStatus != newDomain.priceDetails.percentageChangeStatus -> {
                // Update percentage change cell
                updateBundle.putBoolean("CELL_UPDATED", true)
                Timber.tag("WatchlistRecyclerAdapter")
                    .i("Percentage change status updated for symbol ${newDomain.symbol.symbol}")
            }

            else -> {
                // Update price details
                updateBundle.putBoolean("PRICE_UPDATED", true)
                Timber.tag("WatchlistRecyclerAdapter")
                    .i("Price updated for symbol ${newDomain.symbol.symbol}")
            }
        }
        // The position was found under the same lock in a snapshot of watchlistItems, so it still
        // points at the matching row here.
        updatedList[position] = newItem
        notifyItemChanged(position, updateBundle)
    }


    companion object {
        private fun dispatchDiffResult(
            diffResult: DiffUtil.DiffResult,
            adapter: WatchlistRecyclerAdapter
        ) {
            // Dispatch the calculated differences to the adapter.
            diffResult.dispatchUpdatesTo(adapter)
            Timber.tag("WatchlistRecyclerAdapter")
                .i("Adapter - Updates dispatched, new size: ${adapter.watchlistItems.size}")
        }
    }
}
