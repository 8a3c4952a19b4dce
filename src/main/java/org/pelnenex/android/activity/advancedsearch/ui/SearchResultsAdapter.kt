/*
 * Extends the shared stream adapter to show search results, adding one call-to-action cell after
 * the messages when the results are gated. setSearchResults records the gated flag and either
 * appends to or replaces the message list. getItemCount and getItemViewType then place the CTA
 * just past the parent's items, and the create and bind overrides handle it apart from message
 * cells. Video players in holders are released on recycle and on detach, and per-position message
 * updates are ignored.
 */
package org.pelnenex.android.activity.advancedsearch.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import org.pelnenex.android.activity.advancedsearch.customviews.AdvancedSearchCTAViewHolder
import org.pelnenex.android.activity.databinding.AdvancedSearchFeedEdgeCtaBinding
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageViewType
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamViewHolder
import org.pelnenex.android.activity.video.ui.MuteUiUpdatable
import timber.log.Timber

class SearchResultsAdapter(
    streamMessageCellUIUtility: StreamMessageCellUIUtility,
    private var edgeCTAListener: AdvancedSearchCTAViewHolder.EdgeCTAListener?
) : StreamAdapterV2(streamMessageCellUIUtility) {

    /**
     * Set by each setSearchResults call; it decides whether an extra trailing CTA row exists.
     */
    private var gated: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStreamViewHolder {
        if (viewType == StreamMessageViewType.ADVANCED_SEARCH_FEED_CTA.value) {
            val binding = AdvancedSearchFeedEdgeCtaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return AdvancedSearchCTAViewHolder(binding, edgeCTAListener)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(
        holder: BaseStreamViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A mute-only payload refreshes the holder's mute state without a full rebind, and holders
        // that are not MuteUiUpdatable ignore it.
        if (payloads.contains("VideoMutePayload")) {
            (holder as? MuteUiUpdatable)?.onMuteChanged(isVideoMuted())
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BaseStreamViewHolder, position: Int) {
        // The CTA row has no message behind it, so it is bound on its own and the parent bind is
        // skipped.
        if (holder is AdvancedSearchCTAViewHolder) {
            holder.bind()
            return
        }
        super.onBindViewHolder(holder, position)
    }

    fun setSearchResults(
        streamMessageList: List<MessageDomain>,
        isAdditional: Boolean,
        isGated: Boolean
    ) {
        // The flag is stored before the list changes, so any item count taken during the add or
        // replace already includes or drops the CTA row.
        this.gated = isGated

        if (isAdditional) {
            addMessages(streamMessageList)
        } else {
            replaceMessages(streamMessageList)
        }
    }

    override fun onPositionSelected(position: Int) {}

    override fun getItemCount(): Int {
        val listCount = super.getItemCount()
        // An empty result shows nothing, not even the CTA. Example: with 10 messages and gated,
        // the count is 11 and the CTA sits at index 10.
        if (listCount == 0) return 0
        return listCount + if (gated) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The CTA takes the index equal to the parent's count, one past the parent's last item.
        if (gated && position == super.getItemCount()) {
            return StreamMessageViewType.ADVANCED_SEARCH_FEED_CTA.value
        }
        val list = messages
        val size = list.size
        if (position < size) {
            return list[position].viewType.value
        }
        // Position beyond the message list: log it and show an empty-message cell instead of crashing.
        Timber.tag("SearchResultsAdapter").w("getItemViewType out of bounds. position=%d size=%d", position, size)
        GeneralUtils.logException(Throwable("StreamAdapterV2#getItemViewType OOB: position=$position size=$size"))
        return StreamMessageViewType.MESSAGE_NO_STREAM_MESSAGE.value
    }

    /**
     * A VideoStreamViewHolder releases its player and returns before the hasVideo check; other
     * message holders release only when they have video.
     */
    override fun onViewRecycled(holder: BaseStreamViewHolder) {
        when (holder) {
            is VideoStreamViewHolder -> {
                holder.releaseVideoPlayer()
                super.onViewRecycled(holder)
                return
            }
        }

        if (holder is BaseStreamMessageViewHolder && holder.hasVideo()) {
            holder.releaseVideoPlayer()
        }

        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseStreamViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Releasing here as well as on recycle frees players as soon as their rows leave the
        // window.
        if (holder is VideoStreamViewHolder) {
            holder.releaseVideoPlayer()
        }

        if (holder is BaseStreamMessageViewHolder && holder.hasVideo()) {
            holder.releaseVideoPlayer()
        }
    }

    /**
     * Left empty, so a per-position update leaves the search list and its cells unchanged.
     */
    override fun updateMessageAtPosition(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean
    ) {
        // Not implemented for search.
    }

    override fun updateMessageAtPositionWithOffset(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean,
        extraItemsSize: Int
    ) {
        // Not implemented for search.
    }
}
