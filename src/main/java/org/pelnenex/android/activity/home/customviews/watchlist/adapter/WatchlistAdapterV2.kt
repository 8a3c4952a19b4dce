package org.pelnenex.android.activity.home.customviews.watchlist.adapter

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.databinding.WatchlistItemBinding
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.home.utils.WatchlistItemTouchHelperCallbackV2
import timber.log.Timber

/**
 * Watchlist rows with drag, swipe and socket updates. Socket updates mark changed fields with
 * boolean Bundle flags so only those views are rebound.
 */
@Deprecated("")
class WatchlistAdapterV2(
    private val sparklineUIUtility: SparklineUIUtility,
    private val watchlistAdapterListener: WatchlistAdapterV2Listener?
) : RecyclerView.Adapter<WatchlistViewHolder>(),
    WatchlistItemTouchHelperCallbackV2.WatchlistItemTouchHelperListener {

    private var watchlistData: MutableList<WatchlistDomainV2> = mutableListOf()
    private var watchlistDataVersion = 0

    override fun onItemMoved(actualPosition: Int, targetPosition: Int) {
        // Negative positions are ignored. The move only goes to the listener, and watchlistData is
        // not reordered here.
        if (actualPosition >= 0 && targetPosition >= 0) dispatchItemMoved(actualPosition, targetPosition)
    }

    override fun onItemMoveCompleted(actualPosition: Int, targetPosition: Int) {
        if (actualPosition >= 0 && targetPosition >= 0 && watchlistData.isNotEmpty()) {
            watchlistAdapterListener?.onItemMoveCompleted(actualPosition, targetPosition)
            notifyItemMoved(actualPosition, targetPosition)
        }
    }

    override fun getItemCount(): Int = watchlistData.size

    override fun onBindViewHolder(holder: WatchlistViewHolder, position: Int) {
        Timber.tag(TAG)
            .i("Binding view holder for position $position and symbol ${watchlistData[position].symbol}")
        holder.bind(watchlistData[position])
    }

    /**
     * This function is responsible for binding the view holder when the data is updated. It checks if the payloads are empty, if they are, it calls the onBindViewHolder with the holder and position. If the payloads are not empty, it checks if the live event status is updated or the price is updated and updates those particular views.
     *
     * @param holder The view holder to be bound.
     * @param position The position of the item in the adapter's data set.
     * @param payloads A list of payloads representing the items in the notifyDataSetChanged payload.
     */
    override fun onBindViewHolder(holder: WatchlistViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val watchlistDomainV2 = watchlistData[position]
            // Only the first payload is read. A "CELL_UPDATED" flag, or any other key, matches
            // neither branch and falls through to a full rebind.
            val payload: Bundle = payloads[0] as Bundle
            when {
                payload.getBoolean(
                    "LIVE_EVENT_UPDATED",
                    false
                ) -> {
                    Timber.tag(TAG).i("Updating only live event status for symbol ${watchlistDomainV2.symbol}")
                    holder.updateLiveIndicator(watchlistDomainV2.liveEventStatus)
                }
                payload.getBoolean(
                    "PRICE_UPDATED",
                    false
                ) -> {
                    Timber.tag(TAG).i("Updating only price data for symbol ${watchlistDomainV2.symbol}")
                    holder.bindPriceDetails(watchlistDomainV2.priceDetails)
                }
                else -> {
                    Timber.tag(TAG)
                        .i("Updating Full cell as change in percentage change status ${watchlistDomainV2.symbol}")
                    onBindViewHolder(holder, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchlistViewHolder {
        val binding = WatchlistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WatchlistViewHolder(binding, sparklineUIUtility, watchlistAdapterListener)
    }

    override fun onItemDismissed(position: Int) {
        if (position >= 0 && position < watchlistData.size) {
            // The listener gets the item before removal, while the position still refers to it.
            watchlistAdapterListener?.onItemRemoved(position, watchlistData[position])
            watchlistData.removeAt(position)
            notifyItemRemoved(position)
        }
        // This runs even when the position is out of range and nothing was removed.
        watchlistAdapterListener?.onDataChanged()
    }

    fun setWatchlistData(
        newWatchlistData: List<WatchlistDomainV2>,
        shouldNotify: Boolean = true
    ) {
        // The copy is taken before the coroutine starts, so the diff compares against the list as
        // it was at call time. With shouldNotify false the list is replaced without notifying.
        val oldWatchlistDataCopy = watchlistData.toList() // Keep a shallow copy of the original list
        val version = ++watchlistDataVersion
        if (shouldNotify) {
            CoroutineScope(Dispatchers.Default).launch {
                val diffCallback = WatchlistDiffCallback(oldWatchlistDataCopy, newWatchlistData)
                val diffResult = DiffUtil.calculateDiff(diffCallback)

                withContext(Dispatchers.Main) {
                    // A newer call supersedes this result
                    if (version != watchlistDataVersion) return@withContext
                    // Update the data and dispatch the updates
                    watchlistData = newWatchlistData.toMutableList()
                    diffResult.dispatchUpdatesTo(this@WatchlistAdapterV2)
                }
            }
        } else {
            watchlistData = newWatchlistData.toMutableList()
        }
    }

    private fun dispatchItemMoved(watchlistFrom: Int, watchlistTo: Int) {
        watchlistAdapterListener?.onItemMoved(watchlistFrom, watchlistTo)
    }

    /**
     * Inserts an item into the adapter at the specified position and notifies the adapter of the insertion.
     *
     * @param position The position at which to insert the item.
     * @param item The item to insert into the adapter.
     */
    fun insertItem(position: Int, item: WatchlistDomainV2?) {
        // Only NO_POSITION (-1) is screened. Other out-of-range positions make add throw.
        if (position == RecyclerView.NO_POSITION || item == null) return
        watchlistData.add(position, item)
        notifyItemInserted(position)
    }

    fun notifyLastSwapped(lastSwappedSymbolsPair: Pair<Int, Int>?) {
        if (lastSwappedSymbolsPair?.first == null || lastSwappedSymbolsPair.second == null) return
        // The view moves from second back to first. A null pair or a null position returns early.
        notifyItemMoved(lastSwappedSymbolsPair.second, lastSwappedSymbolsPair.first)
    }

    fun updateWatchlistSymbolWithSocketData(watchlistDomainV2: WatchlistDomainV2) {
        CoroutineScope(Dispatchers.Main).launch {
            // indexOfFirst returns -1 on no match, which equals NO_POSITION.
            val watchlistPosition = watchlistData.indexOfFirst { it.symbol == watchlistDomainV2.symbol }
            if (watchlistPosition == RecyclerView.NO_POSITION) return@launch
            val existingWatchlistDomain = watchlistData[watchlistPosition]
            val payload = Bundle()
            // Exactly one flag is set, in priority order. Live status beats percentage-change
            // status, which beats price.
            when {
                existingWatchlistDomain.liveEventStatus != watchlistDomainV2.liveEventStatus -> {
                    payload.putBoolean("LIVE_EVENT_UPDATED", true)
                    Timber.tag(TAG).i("Live event status updated for symbol ${watchlistDomainV2.symbol} to ${watchlistDomainV2.liveEventStatus}")
                }
                existingWatchlistDomain.priceDetails.percentageChangeStatus != watchlistDomainV2.priceDetails.percentageChangeStatus -> {
                    payload.putBoolean("CELL_UPDATED", true)
                    Timber.tag(TAG).i("Percentage change status updated for symbol ${watchlistDomainV2.symbol}")
                }
                else -> {
                    payload.putBoolean("PRICE_UPDATED", true)
                    Timber.tag(TAG).i("Price updated for symbol ${watchlistDomainV2.symbol}")
                }
            }
            // The new item is stored before notifying, so the partial bind reads the new values.
            watchlistData[watchlistPosition] = watchlistDomainV2
            // notifyItemChanged must run on the main thread, as the lookup above does.
            notifyItemChanged(watchlistPosition, payload)
        }

    }

    /**
     * Listener for events related to symbol view holders within the WatchlistAdapter.
     */
    interface WatchlistAdapterV2Listener {
        fun onDataChanged()
        fun onItemMoved(watchlistFrom: Int, watchlistTo: Int)
        /**
         * Called when an item is removed from the Watchlist.
         *
         * @param position The position of the item that was removed.
         * @param watchlistDomainV2 The WatchlistDomainV2 object associated with the removed item.
         */
        fun onItemRemoved(position: Int, watchlistDomainV2: WatchlistDomainV2)
        fun onItemRefreshed(watchlistDomainV2: WatchlistDomainV2)
        fun onItemMoveCompleted(actualPosition: Int, targetPosition: Int)
    }

    companion object {
        private const val TAG = "WatchlistAdapterV2"
    }
}
