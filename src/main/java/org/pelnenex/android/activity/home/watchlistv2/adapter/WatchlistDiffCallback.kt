/*
 * A DiffUtil.Callback comparing two snapshots of watchlist rows. Ad rows match any other ad row.
 * Symbol rows count as the same item when their symbol.symbol values match, and as unchanged only
 * when the whole watchlistDomain is equal. For changed symbol rows, getChangePayload returns a
 * Bundle flagging one kind of change so binding can update part of the row.
 */
package org.pelnenex.android.activity.home.watchlistv2.adapter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import org.pelnenex.android.activity.home.watchlistv2.model.WatchlistViewItem

class WatchlistDiffCallback(
    private val oldItems: List<WatchlistViewItem>,
    private val newItems: List<WatchlistViewItem>
) : DiffUtil.Callback() {

    /**
     * Any item type other than the two handled here is never reported as unchanged, so it is
     * always redrawn.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (oldItems[oldItemPosition]) {
            is WatchlistViewItem.GeminiAdItem -> {
                newItems[newItemPosition] is WatchlistViewItem.GeminiAdItem
            }

            is WatchlistViewItem.WatchlistSymbol -> {
                if (newItems[newItemPosition] is WatchlistViewItem.WatchlistSymbol) {
                    (oldItems[oldItemPosition] as WatchlistViewItem.WatchlistSymbol).watchlistDomain == (newItems[newItemPosition] as WatchlistViewItem.WatchlistSymbol).watchlistDomain
                } else false
            }

            else -> false
        }
    }

    /**
     * Identity for symbol rows is the symbol.symbol value alone, so a row whose price changes is
     * updated in place rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (oldItems[oldItemPosition]) {
            is WatchlistViewItem.GeminiAdItem -> {
                newItems[newItemPosition] is WatchlistViewItem.GeminiAdItem
            }

            is WatchlistViewItem.WatchlistSymbol -> {
                if (newItems[newItemPosition] is WatchlistViewItem.WatchlistSymbol) {
                    (oldItems[oldItemPosition] as WatchlistViewItem.WatchlistSymbol).watchlistDomain.symbol.symbol ==
                            (newItems[newItemPosition] as WatchlistViewItem.WatchlistSymbol).watchlistDomain.symbol.symbol
                } else false
            }

            else -> false
        }
    }

    /**
     * Only one flag is set, by priority: live-event change first, then percentageChangeStatus,
     * then displayPrice. For example, if both isLiveEvent and displayPrice differ, the Bundle
     * holds only LIVE_EVENT_UPDATED. Returning null gives no partial payload, so the row is bound
     * in full.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            oldItem is WatchlistViewItem.GeminiAdItem && newItem is WatchlistViewItem.GeminiAdItem -> {
                null
            }

            oldItem is WatchlistViewItem.WatchlistSymbol && newItem is WatchlistViewItem.WatchlistSymbol -> {
                val oldDomain = oldItem.watchlistDomain
                val newDomain = newItem.watchlistDomain
                val bundle = Bundle()
                if (oldDomain.isLiveEvent != newDomain.isLiveEvent) {
                    bundle.putBoolean("LIVE_EVENT_UPDATED", true)
                    bundle
                } else if (oldDomain.priceDetails.percentageChangeStatus != newDomain.priceDetails.percentageChangeStatus) {
                    bundle.putBoolean("CELL_UPDATED", true)
                    bundle

                } else if (oldItem.watchlistDomain.priceDetails.displayPrice != newItem.watchlistDomain.priceDetails.displayPrice) {
                    bundle.putBoolean("PRICE_UPDATED", true)
                    bundle
                } else {
                    null
                }
            }

            else -> null
        }
    }

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size
}
