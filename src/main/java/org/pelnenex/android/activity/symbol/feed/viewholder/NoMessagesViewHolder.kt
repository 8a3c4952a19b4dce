/*
 * Shows an empty-state message taken from the string resource id passed to the constructor.
 * bindMessage ignores the message and position, so every bind sets the same text, and recycle does
 * nothing.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import org.pelnenex.android.activity.databinding.SymbolStreamNoMessagesBinding
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility

/**
 * View holder for delegating empty state view creation
 *
 */
class NoMessagesViewHolder(
    private val binding: SymbolStreamNoMessagesBinding,
    private val errorMessageID: Int,
    streamMessageCellUIUtility: StreamMessageCellUIUtility
) : BaseStreamMessageViewHolder(binding.root, streamMessageCellUIUtility) {

    override fun bindMessage(streamMessageData: MessageDomain, actualPosition: Int) {
        binding.emptyText.text =
            itemView.context.getString(errorMessageID)
    }

    override fun recycle() {
        // no-op
    }
}
