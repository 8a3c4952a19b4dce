/*
 * Binds a placeholder row that always shows the same blocked-by-author text, whatever the message
 * says. A tap on the second text view goes to the shared cell utility as a deleted-or-hidden
 * click, carrying the row position and message.
 */
package org.pelnenex.android.activity.coversation.viewholder

import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.MutedBlockedLayoutBinding
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder

/**
 * Placeholder row for a message blocked by its author.
 */
class BlockedByAuthorViewHolderV2(
    private val binding: MutedBlockedLayoutBinding,
    private val streamMessageCellUIUtility: StreamMessageCellUIUtility,
) : BaseStreamMessageViewHolder(binding.root, streamMessageCellUIUtility) {


    /**
     * Reads nothing from the message itself and passes it on only inside the click event.
     */
    override fun bindMessage(streamMessageData: MessageDomain, actualPosition: Int) {
        with(binding){
            // Looks the string up through the root view's context on each bind.
            textView.text = binding.root.context.getString(R.string.unBlockYourMute)
            // The listener is replaced on every bind, so a recycled holder reports its current
            // position and message rather than stale ones.
            textView2.setOnClickListener { view ->
                handleDeletedMessageClick(this@BlockedByAuthorViewHolderV2, actualPosition, streamMessageData, view)
            }
        }
    }

    /**
     * Left empty because binding sets only a string and a listener, so there is nothing to
     * release.
     */
    override fun recycle() {
    }

    /**
     * Handle deleted or hidden message click events
     */
    private fun handleDeletedMessageClick(
        viewHolder: BlockedByAuthorViewHolderV2,
        actualPosition: Int,
        streamMessageData: MessageDomain,
        view: View
    ) {
        // Uses the same click type as the blocked-by-you row, so a handler cannot tell the two
        // apart by click type alone.
        viewHolder.streamMessageCellUIUtility.onMessageClick(
            StreamMessageClickDomain(
                position = actualPosition,
                messageDomain = streamMessageData,
                clickType = MessageClickType.DELETED_OR_HIDDEN_MESSAGE
            )
        )
    }

}
