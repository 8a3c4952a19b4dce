/*
 * Tells DiffUtil how two snapshots of feed messages differ, so the list can update changed rows
 * instead of redrawing everything. Row identity is judged first, by view type and message id.
 * Content is compared only for pairs judged to be the same row.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import androidx.recyclerview.widget.DiffUtil
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

internal class StreamMessageDiffCallback(
    private val oldList: List<MessageDomain>,
    private val newList: List<MessageDomain>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (oldItem.viewType != newItem.viewType) {
            return false
        }
        val oldItemId = oldItem.message?.messageMetaDataDomain?.messageId
        val newItemId = newItem.message?.messageMetaDataDomain?.messageId
        // Rows without a message id never match, even against themselves, so DiffUtil treats them
        // as removed and inserted rather than changed.
        return oldItemId != null && newItemId != null && oldItemId == newItemId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        val oldMessageData = oldItem.message?.messageMetaDataDomain
        val newMessageData = newItem.message

        // Content compares only the counters and flags the row shows, plus the like and thread
        // data, so a change to any other metadata field does not count as a content change.
        return if (oldMessageData != null) {
            val existingData = newMessageData?.messageMetaDataDomain
            existingData != null
                && oldItem.viewType == newItem.viewType
                && oldMessageData.likes == existingData.likes
                && oldMessageData.deleted == existingData.deleted
                && oldMessageData.isUserAlreadyFollowing == existingData.isUserAlreadyFollowing
                && oldMessageData.replySortLabelResId == existingData.replySortLabelResId
                && oldMessageData.isShowFollowButton == existingData.isShowFollowButton
                && oldMessageData.showReplySortBar == existingData.showReplySortBar
                && oldItem.message?.messageLikeDomain == newMessageData?.messageLikeDomain
                && oldItem.message?.threadedMetaDataDomain == newMessageData?.threadedMetaDataDomain
        } else {
            // Items whose old message has no metadata fall back to full equality of the two items.
            oldItem == newItem
        }
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
