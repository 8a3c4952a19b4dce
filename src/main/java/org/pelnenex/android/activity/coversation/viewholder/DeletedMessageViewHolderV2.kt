/*
 * Binds a row that only shows a fixed deleted-message string, with no click handling.
 */
package org.pelnenex.android.activity.coversation.viewholder

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.DeletedThreadLayoutBinding
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder

/**
 * Placeholder row for a deleted message.
 */
class DeletedMessageViewHolderV2(
    private val binding: DeletedThreadLayoutBinding,
    streamMessageCellUIUtility: StreamMessageCellUIUtility,
) : BaseStreamMessageViewHolder(binding.root, streamMessageCellUIUtility) {


    /**
     * Ignores both the message and the position, so every deleted row looks the same.
     */
    override fun bindMessage(streamMessageData: MessageDomain, actualPosition: Int) {
        with(binding){
            messageText.text = binding.root.context.getString(R.string.cell_message_deleted)
        }
    }

    /**
     * Empty, since binding sets only text and holds nothing to release.
     */
    override fun recycle() {
    }
}
