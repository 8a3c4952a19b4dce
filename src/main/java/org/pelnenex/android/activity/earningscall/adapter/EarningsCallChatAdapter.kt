/*
 * Drives a chat list that mixes three row kinds: user messages, announcements and sponsorships.
 * getItemViewType maps each entry's subtype to a view type number, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back and binds the entry's payload. The
 * message list and a timestamp flag are shared state. updateMessages and setMessages replace the
 * list, and toggleTimestamps flips the flag and rebinds every row.
 */
package org.pelnenex.android.activity.earningscall.adapter

import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EarningsCallChatAnnouncementItemBinding
import org.pelnenex.android.activity.databinding.EarningsCallChatItemBinding
import org.pelnenex.android.activity.databinding.EarningsCallChatSponsorshipItemBinding
import org.pelnenex.android.activity.earningscall.adapter.viewholders.EarningsCallSponsorshipViewHolder
import org.pelnenex.android.activity.earningscall.adapter.viewholders.EarningsChatAnnouncementViewHolder
import org.pelnenex.android.activity.earningscall.adapter.viewholders.EarningsChatViewHolder
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui.EarningsCallChatFragment
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatDomain

class EarningsCallChatAdapter(
    private var earningsCallChatListener: EarningsCallChatListener?,
    private var sponsorshipListener: EarningsCallChatFragment.EarningsCallChatSponsorshipListener?,
    private val timestampColorSpan: ForegroundColorSpan,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The numbers are the view type ids returned by getItemViewType and matched in
     * onCreateViewHolder, so each must be distinct.
     */
    private enum class MessageCellType(val type: Int) {
        MESSAGE(0),
        ANNOUNCEMENT(1),
        SPONSORSHIP(2),
    }

    /**
     * One pair of spans is shared by all message holders. ScaleXSpan at 0 squeezes text to no
     * width, and at 1 leaves it at normal width.
     */
    private val collapsedSpan = ScaleXSpan(0.0f)
    private val expandedSpan = ScaleXSpan(1.0f)

    private var messages = emptyList<EarningsCallChatDomain>()
    private var showTimestamps = false

    override fun getItemViewType(position: Int): Int {
        // Any entry that is neither a Message nor an Announcement gets the sponsorship type, and
        // onBindViewHolder later casts its holder to EarningsCallSponsorshipViewHolder.
        return when (messages[position]) {
            is EarningsCallChatDomain.Message -> MessageCellType.MESSAGE.type
            is EarningsCallChatDomain.Announcement -> MessageCellType.ANNOUNCEMENT.type
            else -> MessageCellType.SPONSORSHIP.type
        }
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == MessageCellType.MESSAGE.type -> {
                val binding = EarningsCallChatItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EarningsChatViewHolder(
                    binding,
                    collapsedSpan,
                    expandedSpan,
                    timestampColorSpan,
                    earningsCallChatListener
                )
            }

            viewType == MessageCellType.ANNOUNCEMENT.type -> {
                val binding = EarningsCallChatAnnouncementItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EarningsChatAnnouncementViewHolder(binding)
            }

            else -> {
                val binding = EarningsCallChatSponsorshipItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EarningsCallSponsorshipViewHolder(binding, sponsorshipListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = messages[position]) {
            is EarningsCallChatDomain.Message -> (holder as EarningsChatViewHolder).bind(
                item.message,
                showTimestamps
            )

            is EarningsCallChatDomain.Announcement -> (holder as EarningsChatAnnouncementViewHolder).bind(
                item.announcement
            )

            is EarningsCallChatDomain.Sponsorship -> (holder as EarningsCallSponsorshipViewHolder).bind(
                item.sponsorship
            )
        }
    }

    fun updateMessages(newMessages: List<EarningsCallChatDomain>) {
        // Only sizes are compared, not contents. Going from 10 to 11 entries counts as one added,
        // while going from 299 to 300 still fails the size limit below and triggers a full redraw.
        // The list is swapped before notifying so the adapter reports the new count.
        val singleItemAdded = newMessages.size == messages.size + 1
        messages = newMessages
        // A single new message at the top is animated in; anything else redraws the whole list.
        if (newMessages.size < 300 && singleItemAdded) {
            notifyItemInserted(0)
        } else {
            notifyDataSetChanged()
        }
    }

    fun clearMessages() {
        messages = emptyList()
        notifyDataSetChanged()
    }

    /**
     * Only holders created after this call receive null listeners; holders already created keep
     * the ones passed to them.
     */
    fun clearListeners() {
        earningsCallChatListener = null
        sponsorshipListener = null
    }

    /**
     * Unlike updateMessages, this always redraws the whole list.
     */
    fun setMessages(messages: List<EarningsCallChatDomain>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    fun toggleTimestamps(): Boolean {
        showTimestamps = !showTimestamps
        // Rebinding every row makes each message holder call bind again with the new flag, and the
        // new value is returned to the caller.
        notifyItemRangeChanged(0, messages.size)
        return showTimestamps
    }
}
