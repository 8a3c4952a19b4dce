/*
 * RecyclerView adapter for a topic's message stream, built on StreamAdapterV2. It ignores position
 * selection and in-place message updates, and releases video players when holders detach or are
 * recycled. New lists come in through replaceMessages2 and appendMessages, which delegate to the
 * base appendMessages with 0 and to the base addMessages.
 */
package org.pelnenex.android.activity.topic.ui

import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamViewHolder
import org.pelnenex.android.activity.video.ui.MuteUiUpdatable

class TopicStreamAdapter(streamMessageCellUIUtility: StreamMessageCellUIUtility) :
    StreamAdapterV2(streamMessageCellUIUtility) {

    override fun onPositionSelected(position: Int) {
        // Do nothing
    }

    /**
     * Ignored here, so single-message updates sent to this adapter never redraw a row.
     */
    override fun updateMessageAtPosition(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean
    ) {
        // Do nothing
    }

    override fun updateMessageAtPositionWithOffset(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean,
        extraItemsSize: Int
    ) {
        // Do nothing
    }

    /**
     * Both checks run because a holder can carry video either as a VideoStreamViewHolder or as a
     * message holder whose hasVideo() is true.
     */
    override fun onViewDetachedFromWindow(holder: BaseStreamViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is VideoStreamViewHolder) {
            holder.releaseVideoPlayer()
        }

        (holder as? BaseStreamMessageViewHolder)?.let {
            if (it.hasVideo()) {
                it.releaseVideoPlayer()
            }
        }
    }

    /**
     * The player is released before the base class recycles the holder; other holders go straight
     * to the base implementation.
     */
    override fun onViewRecycled(holder: BaseStreamViewHolder) {
        if (holder is VideoStreamViewHolder) {
            holder.releaseVideoPlayer()
            super.onViewRecycled(holder)
        } else {
            super.onViewRecycled(holder)
        }
    }

    fun replaceMessages2(streamMessageList: MutableList<MessageDomain>) {
        super.appendMessages(streamMessageList, 0)
    }

    fun appendMessages(streamMessageList: MutableList<MessageDomain>) {
        super.addMessages(streamMessageList)
    }

    override fun onBindViewHolder(
        holder: BaseStreamViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A VideoMutePayload only refreshes the mute UI from isVideoMuted() on MuteUiUpdatable
        // holders and skips the full rebind; other holders ignore it.
        if (payloads.contains("VideoMutePayload")) {
            (holder as? MuteUiUpdatable)?.onMuteChanged(isVideoMuted())
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
