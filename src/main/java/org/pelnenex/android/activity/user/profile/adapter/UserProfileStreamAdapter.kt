/*
 * Adapts the shared stream adapter for a user profile feed. Video players are released when a row
 * leaves the window or is recycled, so offscreen rows stop holding players. Items change in place
 * by position, and a position selection removes that item. Read helpers look up ids, video links
 * and the pinned message in the inherited messages list. A mute payload updates only the mute
 * state and skips a full rebind.
 */
package org.pelnenex.android.activity.user.profile.adapter

import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamViewHolder
import org.pelnenex.android.activity.video.ui.MuteUiUpdatable

class UserProfileStreamAdapter(
    streamMessageCellUIUtility: StreamMessageCellUIUtility
) : StreamAdapterV2(streamMessageCellUIUtility) {

    /**
     * Super runs first. The two checks below are separate, so a holder that matches both gets two
     * release calls.
     */
    override fun onViewDetachedFromWindow(holder: BaseStreamViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is VideoStreamViewHolder) {
            holder.releaseVideoPlayer()
        }

        // The safe cast gives null for holders that are not message holders. Message holders
        // without video keep their player.
        val baseMsgHolder = holder as? BaseStreamMessageViewHolder
        if (baseMsgHolder != null && baseMsgHolder.hasVideo()) {
            baseMsgHolder.releaseVideoPlayer()
        }
    }

    /**
     * Only video holders release their player, and they do it before the base recycle runs.
     */
    override fun onViewRecycled(holder: BaseStreamViewHolder) {
        if (holder is VideoStreamViewHolder) {
            holder.releaseVideoPlayer()
            super.onViewRecycled(holder)
        } else {
            super.onViewRecycled(holder)
        }
    }

    override fun onPositionSelected(position: Int) {
        // A negative position such as -1 is ignored, so a stale or unbound position cannot remove
        // a row.
        if (position >= 0) {
            // The backing list shrinks before the notify, so the adapter count already matches
            // when the RecyclerView asks for it.
            super.removeMessageAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun updateMessageAtPosition(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean
    ) {
        if (position >= 0) {
            messageDomain?.let { item ->
                setMessageAt(position, item)
                if (shouldNotifyUI) {
                    // Passing the message as the payload lets onBindViewHolder do a partial rebind
                    // instead of a full one.
                    notifyItemChanged(position, messageDomain)
                }
            }.orElseCompute {
                // No message given: only refresh the existing item
                if (shouldNotifyUI) {
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Offset updates are not used here, and calls have no effect.
     */
    override fun updateMessageAtPositionWithOffset(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean,
        extraItemsSize: Int
    ) {
        // not required
    }

    fun prependMessages(streamMessageList: List<MessageDomain>) {
        appendMessages(streamMessageList, 0)
    }

    fun submitMessages(streamMessageList: List<MessageDomain>) {
        replaceMessages(streamMessageList)
    }

    /**
     * Returns null for an empty list or when any step in the chain is null.
     */
    fun getLastMessageId(): Long? = messages.lastOrNull()?.message?.messageMetaDataDomain?.messageId

    /**
     * getOrNull turns an out-of-range position into null instead of throwing. The pair holds the
     * video URL and a thumbnail that may be null.
     */
    fun getVideoPair(position: Int): Pair<String, String?>? =
        messages.getOrNull(position)?.message?.videoDomain?.let { it.videoUrl to it.thumbnailUrl }

    fun getVideoId(position: Int): Long? = messages.getOrNull(position)?.message?.videoDomain?.stableId

    /**
     * The comparison with true treats a missing pin flag as not pinned. Only the first match is
     * returned.
     */
    fun findPinnedMessage(): MessageDomain? {
        return messages.firstOrNull {
            it.message?.messageMetaDataDomain?.pinMessageDomain?.isPinnedByUser == true
        }
    }

    override fun onBindViewHolder(
        holder: BaseStreamViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any mute payload in the batch ends binding here, and other payloads in the same batch
        // are dropped. Holders that are not MuteUiUpdatable are left unchanged.
        if (payloads.contains("VideoMutePayload")) {
            (holder as? MuteUiUpdatable)
                ?.onMuteChanged(isVideoMuted())
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
