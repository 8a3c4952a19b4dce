/*
 * Binds a placeholder row for an author the current user has blocked, showing a fixed string
 * instead of message content. A tap on the second text view is forwarded to the shared cell
 * utility as a deleted-or-hidden click with the row position and message.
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
 * Placeholder row for a message from an author blocked by the current user.
 */
class BlockedByYouViewHolderV2(
    private val binding: MutedBlockedLayoutBinding,
    private val streamMessageCellUIUtility: StreamMessageCellUIUtility,
) : BaseStreamMessageViewHolder(binding.root, streamMessageCellUIUtility) {


    /**
     * The message is used only inside the click event and never shapes what is displayed.
     */
    override fun bindMessage(streamMessageData: MessageDomain, actualPosition: Int) {
        with(binding){
            // Fetched from resources through the root view's context each time the row binds.
            textView.text = binding.root.context.getString(R.string.unBlockByYou)
            // Reassigning the listener on each bind keeps recycled holders from reporting a
            // previous row's position or message.
            textView2.setOnClickListener { view ->
                handleDeletedMessageClick(this@BlockedByYouViewHolderV2, actualPosition, streamMessageData, view)
            }
        }
    }

    override fun recycle() {
        // This view doesn't use Glide, so no need to clear
    }

    /**
     * Handle deleted or hidden message click events
     */
    private fun handleDeletedMessageClick(
        viewHolder: BlockedByYouViewHolderV2,
        actualPosition: Int,
        streamMessageData: MessageDomain,
        view: View
    ) {
        // Shares the click type with the blocked-by-author row, so any different handling must
        // come from the message or position.
        viewHolder.streamMessageCellUIUtility.onMessageClick(
            StreamMessageClickDomain(
                position = actualPosition,
                messageDomain = streamMessageData,
                clickType = MessageClickType.DELETED_OR_HIDDEN_MESSAGE
            )
        )
    }

}
