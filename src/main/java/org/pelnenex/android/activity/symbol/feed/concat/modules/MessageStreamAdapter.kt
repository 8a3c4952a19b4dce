/*
 * Shows a feed of stream messages on top of StreamAdapterV2 and tells a listener about queue
 * changes, list changes and the need for another page. An incoming message is dropped if it has no
 * metadata or its id is already listed. Otherwise it goes to a pending queue, or straight into the
 * list at position 0 when queueing is off or inhibited. Each page is placed in the list according
 * to its retrieval type. maybeLoadMore sets loadingMore when it asks for a page, and only
 * applyMessages clears it, so a new request waits until the last one is applied.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamViewHolder
import org.pelnenex.android.activity.video.ui.MuteUiUpdatable

class MessageStreamAdapter(
    streamMessageCellUIUtility: StreamMessageCellUIUtility
) : StreamAdapterV2(streamMessageCellUIUtility) {
    /**
     * Every notification goes through a safe call, so with no listener set the list and queue
     * still change without anyone being told.
     */
    private var listener: MessageStreamAdapterListener? = null
    private var inhibitQueueing: Boolean = false
    /**
     * Allows only one page request at a time: maybeLoadMore sets it and applyMessages clears it.
     */
    private var loadingMore: Boolean = false
    /**
     * Holds pending messages outside the visible list; only its size is reported, through
     * onQueueCountChanged.
     */
    private val queuedMessages = ArrayList<MessageDomain>()

    override fun onPositionSelected(position: Int) {
            // The backing data is removed before notifyItemRemoved so that the item count
            // RecyclerView sees after the notice matches the data.
            removeMessageAt(position)
            notifyItemRemoved(position)
    }

    override fun updateMessageAtPosition(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean
    ) {
        // A null messageDomain leaves the stored item as it is, but the row is still rebound when
        // shouldNotifyUI is true.
        messageDomain?.let {
            setMessageAt(position, it)
        }
        if (shouldNotifyUI) {
            notifyItemChanged(position)
        }
    }

    override fun updateMessageAtPositionWithOffset(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean,
        extraItemsSize: Int,
    ) {
        updateMessageAtPosition(position, messageDomain, shouldNotifyUI)
    }

    fun receiveMessage(message: MessageDomain, shouldQueue: Boolean) {
        // The duplicate check uses messageId, so receiving the same message twice adds it once,
        // whether it would be queued or shown.
        message.message?.messageMetaDataDomain?.let {
            if (!containsMessage2(it.messageId)) {
                // inhibitQueueing prevents queueing even when the caller passes shouldQueue = true.
                if (shouldQueue && !inhibitQueueing) {
                    queuedMessages.add(message)
                    listener?.onQueueCountChanged(queuedMessages.size)
                } else {
                    addMessage(message)
                }
            }
        }
    }

    fun drainQueue(): Int {
        // The count is taken before the clear, so with 3 queued messages this returns 3 while the
        // listener is told 0.
        val drainedQueueMessagesCount = queuedMessages.size
        queuedMessages.clear()
        listener?.onQueueCountChanged(queuedMessages.size)
        return drainedQueueMessagesCount
    }

    fun addMessage(message: MessageDomain) {
        // New messages go to position 0, the top of the list.
        addMessage(message = message, position = 0)
        listener?.onMessagesChanged()
    }

    fun addOptimisticMessage(optimisticMessage: MessageDomain) {
        addOptimisticMessage(message = optimisticMessage, position = 0)
        listener?.onMessagesChanged()
    }

    fun removeOptimisticMessage(optimisticId: String) {
        // Unlike adding, removing an optimistic message does not call onMessagesChanged.
        removeOptimisticMessage(optimisticId, 0)
    }

    fun resendMessage(originalMessage: MessageDomain) {
        replaceOptimisticMessage(message = originalMessage, position = 0)
    }

    fun applyMessages(
        messages: List<MessageDomain>,
        retrievalType: StreamRetrievalType,
    ) {
        // MAX (a page of older messages) goes under the list, SINCE adds the page in reverse order,
        // and any other type replaces the list.
        when (retrievalType) {
            StreamRetrievalType.MAX -> appendOlderMessages(messages)
            StreamRetrievalType.SINCE -> appendReversedMessages(messages)
            else -> appendMessages(messages)
        }
        // Reset for every retrieval type, even for an empty page, so a later scroll can request
        // again.
        loadingMore = false
    }

    private fun appendOlderMessages(messages: List<MessageDomain>) {
        // An empty page of older messages neither changes the list nor notifies the listener.
        if (messages.isNotEmpty()) {
            addMessages(messages)
            listener?.onMessagesChanged()
        }
    }

    fun appendMessages(messages: List<MessageDomain>) {
        replaceMessages(messages)
        listener?.onMessagesChanged()
    }

    fun appendReversedMessages(messages: List<MessageDomain>) {
        if (messages.isNotEmpty()) {
            addMessages(messages.reversed())
            listener?.onMessagesChanged()
        }
    }

    fun setListener(newListener: MessageStreamAdapterListener?) {
        this.listener = newListener
    }

    fun setInhibitQueueing(shouldInhibit : Boolean) {
        inhibitQueueing = shouldInhibit
    }

    fun containsMessage2(messageId: Long): Boolean = containsMessage(messageId)

    fun getMessageCount2(): Int = messageCount

    /**
     * Any exception thrown by the lookup becomes null here, as it does in getLastMessage.
     */
    fun getFirstMessage(): MessageDomain? = runCatching { findFirstRegularMessage() }.getOrNull()

    fun getLastMessage(): MessageDomain? = runCatching { findLastMessage() }.getOrNull()

    fun showErrorMessage(errorMessageId: Int) {
        // The error is shown at position 0.
        setListError(errorMessageId, 0)
    }

    fun maybeLoadMore(scrollInfo: ScrollInfo) {
        if (scrollInfo.isScrollingDown && !loadingMore) {
            val first = scrollInfo.firstVisiblePosition
            val last = scrollInfo.lastVisiblePosition
            if (first < 0 || last < 0) return

            val total = getMessageCount2()
            if (total <= 0) return

            // Worked example: total 20, headerItemCount 1, last 15 gives visibleCount 14 and
            // distanceToEnd 20-1-19 = 0, so a page is requested; last 13 gives 2 and nothing
            // happens. A result at or below -1 stops here.
            val visibleCount = (last - scrollInfo.headerItemCount).coerceAtLeast(-1)
            if (visibleCount == -1) return
            // Request the next page once the last visible item is within 5 items of the end
            val distanceToEnd = total - 1 - (visibleCount + 5)
            if (distanceToEnd <= 0) {
                // The last message's id is the anchor; if it has none, no request is sent and
                // loadingMore stays false.
                getLastMessage()?.message?.messageMetaDataDomain?.messageId?.let { anchorId ->
                    loadingMore = true
                    listener?.onLoadMore(anchorId)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseStreamViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A "VideoMutePayload" payload only updates the mute state, and holders that are not
        // MuteUiUpdatable ignore it; any other payload gets a full bind.
        if (payloads.contains("VideoMutePayload")) {
            (holder as? MuteUiUpdatable)?.onMuteChanged(isVideoMuted())
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseStreamViewHolder) {
        // Players are released once a row leaves the screen, for video rows and for message rows
        // that have video.
        super.onViewDetachedFromWindow(holder)
        (holder as? VideoStreamViewHolder)?.releaseVideoPlayer()
        (holder as? BaseStreamMessageViewHolder)?.apply {
            if (hasVideo()) {
                releaseVideoPlayer()
            }
        }
    }

    override fun onViewRecycled(holder: BaseStreamViewHolder) {
        when (holder) {
            is VideoStreamViewHolder -> {
                // The player is released before the base class handles recycling.
                holder.releaseVideoPlayer()
                super.onViewRecycled(holder)
            }

            else -> super.onViewRecycled(holder)
        }
    }

    /**
     * firstVisiblePosition and lastVisiblePosition include header rows, and headerItemCount is
     * subtracted from them; a negative position skips the check.
     */
    data class ScrollInfo(
        val firstVisiblePosition: Int,
        val lastVisiblePosition: Int,
        val totalItemCount: Int,
        val isScrollingDown: Boolean,
        val headerItemCount: Int
    )

    interface MessageStreamAdapterListener {
        fun onLoadMore(anchorMessageId: Long)
        fun onMessagesChanged()
        fun onQueueCountChanged(newCount: Int)
    }
}
