/*
 * Extends the shared stream adapter for a conversation page, where one anchor message
 * (threadedMetaDataDomain.anchor true) heads the replies. Most edits find a row in the inherited
 * message list, rebuild its MessageDomain by copying the body and metadata with one changed field,
 * write it back with setMessageAt and notify that position. The anchor row carries the follow
 * state, the reply sort label and the price pills. The cache map links a message id to the pill
 * adapter of its bound holder, so updatePricePill can push prices without rebinding. Optimistic
 * messages are added, replaced and removed through base class helpers.
 */
package org.pelnenex.android.activity.coversation.ui

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolFeedMultiPricePillAdapter
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageViewType
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.video.ui.MuteUiUpdatable
import timber.log.Timber

class ConversationStreamAdapter(streamMessageCellUIUtility: StreamMessageCellUIUtility) :
    StreamAdapterV2(streamMessageCellUIUtility) {

    /** Price pill adapters of bound rows, by message id, so socket prices reach the shown pills. */
    private val cache = HashMap<Long, SymbolFeedMultiPricePillAdapter>()

    /**
     * Treats the selected row as deleted: a threaded message stays in place, marked deleted and
     * shown with the deleted-message view type, while any other message is removed from the list.
     * Negative positions are ignored.
     */
    override fun onPositionSelected(position: Int) {
        if (position < 0) return
        val messageDomainWrapper = super.getMessageAt(position)

        val threadedMetaDataDomain = messageDomainWrapper?.message?.threadedMetaDataDomain
        if (messageDomainWrapper != null && threadedMetaDataDomain != null) {
            // message is non-null here because its threadedMetaDataDomain was just read;
            // messageMetaDataDomain must also be non-null or this throws.
            val originalMessageDomainBody = messageDomainWrapper.message!!
            val modifiedMetaDataDomain = originalMessageDomainBody.messageMetaDataDomain!!.copy(
                deleted = true
            )
            val modifiedMessageDomainBody = originalMessageDomainBody.copy(
                messageMetaDataDomain = modifiedMetaDataDomain
            )
            // Create a new MessageDomain with the updated body and view type
            val updatedMessageDomainWrapper = messageDomainWrapper.copy(
                viewType = StreamMessageViewType.DELETED_MESSAGE_VIEW, // Update the view type
                message = modifiedMessageDomainBody
            )

            super.setMessageAt(position, updatedMessageDomainWrapper)
            // The pre-deletion body is sent as the change payload, so a partial bind receives the
            // old message rather than the new wrapper.
            notifyItemChanged(position, originalMessageDomainBody)
            return
        }

        // Messages that are not part of a thread are removed outright
        super.removeMessageAt(position)
        notifyItemRemoved(position)
    }

    /**
     * After the base bind, records which pill adapter now shows this message's prices, so later
     * price updates reach the visible row.
     */
    override fun onBindViewHolder(viewHolder: BaseStreamViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as? BaseStreamMessageViewHolder ?: return
        val wrapper = getMessageAt(position)
        // Only messages with multi-price data are cached; run serves only as a non-null check, and
        // its receiver is not used inside.
        wrapper?.message?.messageMetaDataDomain?.messageMultiPriceDomain?.run {
            val pillAdapter = holder.pricePillAdapter
            // A recycled holder keeps its pill adapter, so any entry pointing at that same adapter
            // instance is dropped first; otherwise an old message id would still push prices into
            // a holder now showing another message.
            cache.values.removeAll { pillAdapter === it }
            cache[wrapper.message.messageMetaDataDomain.messageId] = pillAdapter
        }
    }

    /**
     * Negative positions are ignored. A non-null message replaces the stored row and, when
     * shouldNotifyUI is set, is passed as the change payload.
     */
    override fun updateMessageAtPosition(
        position: Int,
        messageDomainWrapper: MessageDomain?,
        shouldNotifyUI: Boolean
    ) {
        if (position < 0) return

        messageDomainWrapper?.let {
            // Update the message at the specified position
            super.setMessageAt(position, it)
            if (shouldNotifyUI) {
                notifyItemChanged(position, it)
            }
        }.orElseCompute {
            // With no replacement stored, only a plain rebind of the existing row is requested.
            if (shouldNotifyUI) {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Offset-based updates have no effect in this adapter; calling this changes neither data nor
     * UI.
     */
    override fun updateMessageAtPositionWithOffset(
        position: Int,
        messageDomainWrapper: MessageDomain?,
        shouldNotifyUI: Boolean,
        extraItemsSize: Int
    ) {
        // No op
    }
    /**
     * Null entries are dropped before the whole list is replaced.
     */
    fun setStreamMessages(streamMessageList: List<MessageDomain?>) {
        super.replaceMessages(streamMessageList.filterNotNull())
    }

    fun addOptimisticMessage(optimisticMessage: MessageDomain) {
        // messageCount as the index places the optimistic message after the current last row.
        super.addOptimisticMessage(optimisticMessage, messageCount)
    }

    fun insertOptimisticMessage2(optimisticMessage: MessageDomain, position: Int) {
        super.addOptimisticMessage(optimisticMessage, position)
    }

    /**
     * A null id is only logged and nothing is removed.
     */
    fun deleteOptimisticMessage(optimisticId: String?) {
        if (optimisticId == null) {
            Timber.tag("OptimisticMessages").i("deleteOptimisticMessage returned as conditions didnt pass. optimisticId:%s", optimisticId)
            return
        }
        super.removeOptimisticMessage(optimisticId, 0)
    }

    /**
     * Returns the first anchor message, or null when no anchor is loaded.
     */
    fun findThreadedMessage(): MessageDomain? {
        return messages.find { messageDomain ->
            messageDomain.message?.threadedMetaDataDomain?.anchor == true
        }
    }

    /**
     * Same search as findThreadedMessage but also returns the index, so callers can rewrite that
     * row in place; the return inside forEachIndexed exits the whole function at the first anchor.
     */
    fun findThreadedMessageWithIndex(): Pair<MessageDomain, Int>? {
        messages.forEachIndexed { index, messageDomain ->
            val isAnchor = messageDomain.message?.threadedMetaDataDomain?.anchor == true
            if (isAnchor) {
                return messageDomain to index
            }
        }
        return null
    }

    /**
     * A payload equal to the string "VideoMutePayload" only refreshes the mute state on holders
     * implementing MuteUiUpdatable and skips the full bind, so any other payloads in the same
     * batch are not applied.
     */
    override fun onBindViewHolder(
        holder: BaseStreamViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val hasMutePayload = payloads.contains("VideoMutePayload")
        if (hasMutePayload) {
            val muteUIHolder = holder as? MuteUiUpdatable
            muteUIHolder?.onMuteChanged(isVideoMuted())
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Without its placeholder row (the post was answered first), the reply goes last, where
     * addOptimisticMessage puts it.
     */
    fun restoreOriginalMessage(originalMessage: MessageDomain) {
        super.replaceOptimisticMessage(originalMessage, messageCount)
    }
    /**
     * Changes the follow flag only on the anchor row, and only when its author is userId; other
     * rows from the same user keep their old flag. The loop stops at the first matching anchor,
     * and if its flag already equals isFollowing nothing is copied or redrawn.
     */
    fun  updateFollowingState(userId: Int, isFollowing: Boolean) {

        val currentList = messages
        if (currentList.isEmpty()) return

        currentList.forEachIndexed { index, currentItem ->
            val isAnchor = currentItem.message?.threadedMetaDataDomain?.anchor == true
            val messageUserId = currentItem.message?.messageMetaDataDomain?.userId
            val isUserAlreadyFollowing = currentItem.message?.messageMetaDataDomain?.isUserAlreadyFollowing
            if (isAnchor && messageUserId == userId) {
                // If the current state is the same as the second parameter, return
                if (isUserAlreadyFollowing == isFollowing) return
                val modifiedMetaDataDomain = currentItem.message!!.messageMetaDataDomain!!.copy(
                    isUserAlreadyFollowing = isFollowing
                )
                val modifiedMessageDomainBody = currentItem.message!!.copy(
                    messageMetaDataDomain = modifiedMetaDataDomain
                )
                // Create a new MessageDomain with the updated body
                val updatedMessageDomainWrapper = currentItem.copy(
                    message = modifiedMessageDomainBody
                )
                // Going through updateMessageAtPosition notifies the row with the new wrapper as
                // payload.
                updateMessageAtPosition(index, updatedMessageDomainWrapper, true)
                return
            }
        }
    }

    /**
     * Stores a label string resource for the chosen sort on the anchor's metadata; nothing happens
     * if no anchor is loaded or it has no body. For example, LATEST stores R.string.latest_replies
     * and rebinds the anchor row.
     */
    fun setReplySortOption(option: ReplySortOption) {
        val (messageDomainWrapper, position) = findThreadedMessageWithIndex() ?: return
        val messageDomainBody = messageDomainWrapper.message ?: return
        val resId = when (option) {
            ReplySortOption.TOP -> R.string.top_replies
            ReplySortOption.OLDEST -> R.string.oldest_replies
            ReplySortOption.LATEST -> R.string.latest_replies
        }

        // Create a new MessageDomain with the updated body
        val updatedMessageDomainWrapper = messageDomainWrapper.copy(
            message = messageDomainBody.copy(
                messageMetaDataDomain =
                messageDomainBody.messageMetaDataDomain!!.copy(replySortLabelResId = resId)
            )
        )
        super.setMessageAt(position, message = updatedMessageDomainWrapper)
        // Notified without payload, so the anchor row gets a full rebind.
        notifyItemChanged(position)
    }

    fun prependMessages(streamMessageList: List<MessageDomain?>) {
        // Null entries are dropped and start index 0 is passed to appendMessages, so the given
        // messages go before the current rows.
        super.appendMessages(streamMessageList.filterNotNull(), 0)
    }

    /**
     * Pushes a price into one pill of the anchor message through the pill adapter cached when that
     * row was bound. If the anchor has not been bound, or has no multi-price data, there is no
     * cache entry and the update is silently dropped.
     */
    fun updatePricePill(pillIndex: Int, price: MessageMultiPriceItem) {
        val messageDomainWrapper = findThreadedMessage() ?: return
        val messageDomainBody = messageDomainWrapper.message ?: return
        val messageMetaDataDomain = messageDomainBody.messageMetaDataDomain ?: return
        cache[messageMetaDataDomain.messageId]?.updatePrice(
            index = pillIndex,
            price = price
        )
    }
}
