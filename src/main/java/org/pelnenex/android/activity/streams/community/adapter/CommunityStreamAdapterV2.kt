/*
 * Specializes StreamAdapterV2 for community stream lists. It frees video players as rows detach or
 * are recycled, rebinds only mute state for a mute payload, and pairs the base class's
 * message-list changes with RecyclerView notifications. Callers change data through the set, add,
 * replace and update methods and onPositionSelected, and the methods that take a position ignore
 * negative ones.
 */
package org.pelnenex.android.activity.streams.community.adapter

import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamViewHolder
import org.pelnenex.android.activity.video.ui.MuteUiUpdatable

class CommunityStreamAdapterV2(streamMessageCellUIUtility: StreamMessageCellUIUtility) :
    StreamAdapterV2(streamMessageCellUIUtility) {
    override fun onViewDetachedFromWindow(holder: BaseStreamViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Two holder kinds can own a player: a VideoStreamViewHolder always releases it on detach,
        // while a BaseStreamMessageViewHolder releases only when hasVideo() is true.
        if (holder is VideoStreamViewHolder) {
            holder.releaseVideoPlayer()
        }

        (holder as? BaseStreamMessageViewHolder)?.let {
            if (it.hasVideo()) {
                it.releaseVideoPlayer()
            }
        }
    }

    override fun onViewRecycled(holder: BaseStreamViewHolder) {
        when (holder) {
            is VideoStreamViewHolder -> {
                // Only a VideoStreamViewHolder releases its player here, and it does so before the
                // base recycling; other holders go straight to super.
                holder.releaseVideoPlayer()
                super.onViewRecycled(holder)
            }

            else -> super.onViewRecycled(holder)
        }
    }

    override fun onPositionSelected(position: Int) {
        // A negative position, such as -1, is ignored; otherwise the message is removed from the
        // base list and the removal is announced, so later rows shift up by one.
        if (position >= 0) {
            super.removeMessageAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun updateMessageAtPosition(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean,
    ) {
        if (position >= 0) {
            // A non-null messageDomain replaces the stored message and, if shouldNotifyUI is set,
            // is passed as the change payload; the orElseCompute block handles the null result of
            // the safe call and only refreshes the row, leaving stored data as it was.
            messageDomain?.run {
                super.setMessageAt(position, messageDomain)
                if (shouldNotifyUI) notifyItemChanged(position, messageDomain)
            }.orElseCompute {
                if (shouldNotifyUI) notifyItemChanged(position)
            }
        }
    }

    override fun updateMessageAtPositionWithOffset(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean,
        extraItemsSize: Int,
    ) {
        // It's empty
    }

    fun setStreamMessages(streamMessageList: MutableList<MessageDomain>) {
        super.appendMessages(streamMessageList, 0)
    }

    fun addStreamMessages(streamMessageList: MutableList<MessageDomain>) {
        super.addMessages(streamMessageList)
    }

    override fun onBindViewHolder(
        holder: BaseStreamViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // A mute payload only updates the mute UI on holders that implement MuteUiUpdatable and
        // then returns, so any other payloads in the same list are not bound.
        if (payloads.contains("VideoMutePayload")) {
            (holder as? MuteUiUpdatable)?.onMuteChanged(isVideoMuted())
            return
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    fun replaceStreamMessages(streamMessageList: MutableList<MessageDomain>) {
        super.replaceMessages(streamMessageList)
    }
}
