/*
 * Placeholder row that plays a shimmer animation while bound: bindMessage starts it, ignoring the
 * message, and recycle stops it.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import org.pelnenex.android.activity.databinding.MessageShimmerViewBinding
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility

class ShimmerMessageViewHolder(
    private val binding: MessageShimmerViewBinding,
    streamMessageCellUIUtility: StreamMessageCellUIUtility
) : BaseStreamMessageViewHolder(binding.root, streamMessageCellUIUtility) {

    /**
     * Restarts the shimmer on each bind, since recycle stops it when the holder is reused.
     */
    override fun bindMessage(streamMessageData: MessageDomain, actualPosition: Int) {
        binding.shimmerRoot.startShimmer()
    }

    override fun recycle() {
        binding.shimmerRoot.stopShimmer()
    }

}
