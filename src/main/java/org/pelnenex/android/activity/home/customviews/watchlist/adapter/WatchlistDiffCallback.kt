package org.pelnenex.android.activity.home.customviews.watchlist.adapter

import androidx.recyclerview.widget.DiffUtil
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import timber.log.Timber

/**
 * Rows are matched by symbol string and compared by lastUpdatedTimestamp. Both lateinit lists must
 * be assigned before DiffUtil calls in, or the first access throws
 * UninitializedPropertyAccessException.
 */
class WatchlistDiffCallback : DiffUtil.Callback() {

    /**
     * The original list of watchlist items before the update.
     */
    private lateinit var oldList: List<WatchlistDomainV2>

    /**
     * The new list of watchlist items that should replace the old list.
     */
    private lateinit var newList: List<WatchlistDomainV2>

    companion object {}

    /**
     * Determines if two items represent the same entity.
     * Compares items based on their symbols.
     *
     * @param oldItemPosition Position of the item in the old list
     * @param newItemPosition Position of the item in the new list
     * @return True if items represent the same watchlist entry
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val tag = "WatchlistDiffCallback"
        // DiffUtil calls this many times per diff, so the number of log lines grows with list
        // size.
        Timber.tag(tag).i("[areItemsTheSame] Old position: $oldItemPosition, New position: $newItemPosition")
        Timber.tag(tag).i("[areItemsTheSame] Old symbol: ${oldList[oldItemPosition].symbol.symbol}, New symbol: ${newList[newItemPosition].symbol.symbol}")
        // Identity is the symbol string alone. An entry for the same symbol keeps its row and is
        // animated as a change, not as a remove plus an insert.
        val isSame = oldList[oldItemPosition].symbol.symbol == newList[newItemPosition].symbol.symbol
        Timber.tag(tag).i("is Item same?: $isSame")
        return isSame
    }

    /**
     * Determines if the contents of two items are the same.
     * Compares the lastUpdatedTimestamp property to detect changes in the
     * watchlist item's data.
     *
     * @param oldItemPosition Position of the item in the old list
     * @param newItemPosition Position of the item in the new list
     * @return True if the watchlist items have identical content
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val tag = "WatchlistDiffCallback"
        Timber.tag(tag).i("[areContentsTheSame] Old position: $oldItemPosition, New position: $newItemPosition")
        Timber.tag(tag).i("[areContentsTheSame] Old symbol: ${oldList[oldItemPosition].symbol.symbol}, New symbol: ${newList[newItemPosition].symbol.symbol}")
        // Only the timestamp is compared. An entry whose fields change while lastUpdatedTimestamp
        // stays equal is not rebound, so updates that must redraw a row also have to move the
        // timestamp.
        val isSame = oldList[oldItemPosition].lastUpdatedTimestamp == newList[newItemPosition].lastUpdatedTimestamp
        Timber.tag(tag).i("is Timestamp content same? : $isSame")
        return isSame
    }

    /**
     * Returns the size of the new list.
     * Used by DiffUtil to determine the total number of items after the update.
     *
     * @return The size of the new watchlist
     */
    override fun getNewListSize(): Int = newList.size

    /**
     * Returns the size of the old list.
     * Used by DiffUtil to determine the total number of items before the update.
     *
     * @return The size of the old watchlist
     */
    override fun getOldListSize(): Int = oldList.size
}
