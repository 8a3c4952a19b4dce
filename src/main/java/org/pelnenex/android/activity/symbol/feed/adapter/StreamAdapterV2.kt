/*
 * Keeps the ordered list of stream rows behind a RecyclerView and turns each row's view type into
 * one of the stream cell holders. Rows come from three kinds of call: whole-list replacement,
 * positional inserts, and the optimistic-post calls that add, swap or drop a placeholder found by
 * its optimistic id. The empty-stream cell reads its text id from a field at the moment its holder
 * is built, so setListError stores the id before it inserts that row. The video mute flag lives
 * here and is pushed to every row as a change payload. Subclasses supply the position-based update
 * hooks.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.MessageShimmerViewBinding
import org.pelnenex.android.activity.databinding.StreamAdsLayoutBinding
import org.pelnenex.android.activity.databinding.StreamMessageCellLayoutBinding
import org.pelnenex.android.activity.databinding.StreamMessageMediaCellLayoutBinding
import org.pelnenex.android.activity.databinding.StreamPricePredictionCellLayoutBinding
import org.pelnenex.android.activity.databinding.StreamPricePredictionMediaCellLayoutBinding
import org.pelnenex.android.activity.databinding.SymbolStreamNoMessagesBinding
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageViewType
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.NoMessagesViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.ShimmerMessageViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.StreamAdsViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.StreamMessageMediaViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.StreamPricePredictionMediaViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.StreamPricePredictionViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.StreamTextMessageViewHolder

/**
 * Base adapter of the message streams (symbol, search, profile, topic, conversation, community):
 * holds the message list, builds a holder per [StreamMessageViewType] and binds messages to it.
 */
abstract class StreamAdapterV2(
    protected val streamMessageCellUIUtility: StreamMessageCellUIUtility
) : RecyclerView.Adapter<BaseStreamViewHolder>() {

    /**
     * The single source of rows for item count, view types and binding; every mutator below edits
     * this list, and only some of them notify the RecyclerView.
     */
    protected val messages: MutableList<MessageDomain> = mutableListOf()

    /**
     * Shown by the empty-stream cell that setListError puts in the list.
     */
    private var listErrorMessageId: Int = 0

    /**
     * Starts muted; it is changed only through setVideoMuted, which also redraws the rows.
     */
    private var videoMuted: Boolean = true

    /**
     * Same value as getItemCount, exposed as a property for callers outside the adapter machinery.
     */
    val messageCount: Int
        get() = messages.size

    abstract fun onPositionSelected(position: Int)

    abstract fun updateMessageAtPosition(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean = true
    )

    /**
     * extraItemsSize lets a subclass shift the position by rows it shows in addition to this list;
     * it defaults to 0, which means no shift.
     */
    abstract fun updateMessageAtPositionWithOffset(
        position: Int,
        messageDomain: MessageDomain?,
        shouldNotifyUI: Boolean = true,
        extraItemsSize: Int = 0
    )

    /**
     * The holder class depends only on the integer view type. Both media message types share one
     * media holder, and the three ad types share one ad holder. Any value not listed, including
     * plain text, falls to the text holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStreamViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val util = streamMessageCellUIUtility
        return when (viewType) {
            StreamMessageViewType.TEXT_MULTIMEDIA_MESSAGE.value,
            StreamMessageViewType.VIDEO_MESSAGE.value ->
                StreamMessageMediaViewHolder(StreamMessageMediaCellLayoutBinding.inflate(inflater, parent, false), util)
            StreamMessageViewType.PRICE_PREDICTION_MESSAGE.value ->
                StreamPricePredictionViewHolder(StreamPricePredictionCellLayoutBinding.inflate(inflater, parent, false), util)
            StreamMessageViewType.TEXT_MULTIMEDIA_PRICE_PREDICTION_MESSAGE.value ->
                StreamPricePredictionMediaViewHolder(StreamPricePredictionMediaCellLayoutBinding.inflate(inflater, parent, false), util)
            StreamMessageViewType.PRIMIS_GOOGLE_AD_MANAGER.value,
            StreamMessageViewType.STREAM_APPLOVIN_MAX_AD.value,
            StreamMessageViewType.GAM_NATIVE_AD.value ->
                StreamAdsViewHolder(StreamAdsLayoutBinding.inflate(inflater, parent, false), util)
            StreamMessageViewType.MESSAGE_LOADING_SHIMMER_CELL.value ->
                ShimmerMessageViewHolder(MessageShimmerViewBinding.inflate(inflater, parent, false), util)
            // The id is read when the holder is created, which is why setListError writes
            // listErrorMessageId before it inserts the row.
            StreamMessageViewType.MESSAGE_NO_STREAM_MESSAGE.value ->
                NoMessagesViewHolder(SymbolStreamNoMessagesBinding.inflate(inflater, parent, false), listErrorMessageId, util)
            else ->
                StreamTextMessageViewHolder(StreamMessageCellLayoutBinding.inflate(inflater, parent, false), util)
        }
    }

    /**
     * Only holders of type BaseStreamMessageViewHolder receive the row and its position; other
     * holders are left as they were built.
     */
    override fun onBindViewHolder(holder: BaseStreamViewHolder, position: Int) {
        (holder as? BaseStreamMessageViewHolder)?.bindMessage(messages[position], position)
    }

    override fun getItemCount(): Int = messages.size

    /**
     * The type is taken from the row itself, so a hidden message shows its placeholder type here
     * and not its real one.
     */
    override fun getItemViewType(position: Int): Int = messages[position].viewType.value

    override fun onViewRecycled(holder: BaseStreamViewHolder) {
        // The holder releases its own resources first, then the base adapter does its part.
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun isVideoMuted(): Boolean = videoMuted

    /**
     * Rows are told through the "VideoMutePayload" payload, so only their mute state is redrawn.
     */
    fun setVideoMuted(muted: Boolean) {
        // Returning when the value is unchanged avoids a redraw of every row.
        if (videoMuted == muted) return
        videoMuted = muted
        // The range runs from 0 to itemCount, so every row, ads and placeholders included, gets
        // the payload.
        notifyItemRangeChanged(0, itemCount, "VideoMutePayload")
    }

    fun replaceMessages(list: List<MessageDomain>) {
        messages.clear()
        messages.addAll(list)
        // All content may have changed, so a full refresh is used.
        notifyDataSetChanged()
    }

    fun appendMessages(list: List<MessageDomain>, position: Int) {
        if (list.isEmpty()) return
        // Clamping makes an out-of-range position safe: with 4 rows, position 10 inserts at 4 (the
        // end) and position -2 inserts at 0.
        val at = position.coerceIn(0, messages.size)
        messages.addAll(at, list)
        notifyItemRangeInserted(at, list.size)
    }

    fun addMessages(list: List<MessageDomain>) {
        // Appending is an insert at the current size, which is never clamped.
        appendMessages(list, messages.size)
    }

    fun addMessage(message: MessageDomain, position: Int) {
        // Uses the same clamp as appendMessages; the notification reports the clamped index, not
        // the requested one.
        val at = position.coerceIn(0, messages.size)
        messages.add(at, message)
        notifyItemInserted(at)
    }

    /**
     * A placeholder whose post was already answered (a row carries its optimistic id) is not added.
     */
    fun addOptimisticMessage(message: MessageDomain, position: Int) {
        val optimisticId = message.message?.messageMetaDataDomain?.optimisticMessageMetaDataDomain?.optimisticId
        // A message with no optimistic id is always added. One whose id already appears anywhere
        // in the list is skipped, so the same placeholder cannot be shown twice.
        if (optimisticId == null || indexOfOptimistic(optimisticId, 0) == -1) addMessage(message, position)
    }

    /**
     * Removes the first optimistic message with that id at or after position.
     */
    fun removeOptimisticMessage(optimisticId: String, position: Int) {
        // The search starts at position, so a matching row before it is not removed.
        val index = indexOfOptimistic(optimisticId, position)
        // removeMessageAt sends no notification, so the RecyclerView is not told about this
        // removal here.
        if (index != -1) removeMessageAt(index)
    }

    /**
     * Puts the posted message in place of the optimistic one carrying the same optimistic id;
     * with no such row it is added at position.
     */
    fun replaceOptimisticMessage(message: MessageDomain, position: Int) {
        val optimisticId = message.message?.messageMetaDataDomain?.optimisticMessageMetaDataDomain?.optimisticId
        // A message without an optimistic id gives -1 and is therefore added as a new row.
        val index = optimisticId?.let { indexOfOptimistic(it, 0) } ?: -1
        if (index == -1) {
            addMessage(message, position)
        } else {
            // setMessageAt does not notify, so notifyItemChanged follows it for the same index.
            setMessageAt(index, message)
            notifyItemChanged(index)
        }
    }

    /**
     * Linear scan from `from`, clamped to 0 for negative values; returns -1 when nothing matches
     * or when `from` is past the end.
     */
    private fun indexOfOptimistic(optimisticId: String, from: Int): Int {
        for (i in from.coerceAtLeast(0) until messages.size) {
            if (messages[i].message?.messageMetaDataDomain?.optimisticMessageMetaDataDomain?.optimisticId == optimisticId) {
                return i
            }
        }
        return -1
    }

    fun removeMessageAt(position: Int) {
        // Out-of-range positions are ignored. No change notification is sent, so the caller must
        // notify.
        if (position in messages.indices) messages.removeAt(position)
    }

    fun setMessageAt(position: Int, message: MessageDomain) {
        // Out-of-range positions are ignored and nothing is notified.
        if (position in messages.indices) messages[position] = message
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    fun getMessageAt(position: Int): MessageDomain? = messages.getOrNull(position)

    fun containsMessage(messageId: Long): Boolean = indexOfMessageById(messageId) != null

    /**
     * Rows without message data (ads, shimmer, empty cell) never match. Returns the first matching
     * index, or null when there is none.
     */
    fun indexOfMessageById(messageId: Long): Int? =
        messages.indexOfFirst { it.message?.messageMetaDataDomain?.messageId == messageId }.takeIf { it != -1 }

    fun findMessageById(messageId: Long): MessageDomain? =
        indexOfMessageById(messageId)?.let { messages[it] }

    fun removeMessagesFromUser(userId: Int) {
        // removeAll reports whether anything was removed, so a refresh happens only when at least
        // one row from that user was dropped.
        if (messages.removeAll { it.message?.messageMetaDataDomain?.userId == userId }) {
            notifyDataSetChanged()
        }
    }

    /**
     * The first row that holds a message (not an ad, shimmer or empty cell); throws
     * NoSuchElementException when there is none.
     */
    fun findFirstRegularMessage(): MessageDomain = messages.first { it.message != null }

    /**
     * Like findFirstRegularMessage, this throws NoSuchElementException when no row carries message
     * data.
     */
    fun findLastMessage(): MessageDomain = messages.last { it.message != null }

    /**
     * Puts the empty-stream cell with the given text at position.
     */
    fun setListError(errorMessageId: Int, position: Int) {
        // Set before the insert below so the new empty-stream holder reads this id.
        listErrorMessageId = errorMessageId
        // Leaves at most one empty-stream cell in the list.
        messages.removeAll { it.viewType == StreamMessageViewType.MESSAGE_NO_STREAM_MESSAGE }
        // The row carries only its view type, and the insert position is clamped as in addMessage.
        addMessage(MessageDomain(viewType = StreamMessageViewType.MESSAGE_NO_STREAM_MESSAGE), position)
    }
}
