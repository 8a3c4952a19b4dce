/*
 * Shows a direct-message conversation in a RecyclerView and picks an incoming or outgoing row
 * layout for each message by comparing its sender with the signed-in user. Callers replace the
 * whole list through setMessages or updateMessages. Each bind then fills the date, avatar and body
 * of a recycled row. Both holder types build the body with buildSpannableString, where action
 * ranges from the mapped message and detected web URLs become tappable spans that report to the
 * shared DirectMessageListener.
 */
package org.pelnenex.android.activity.directmessage.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.generic.RoundingParams

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.DirectMessageInListItemBinding
import org.pelnenex.android.activity.databinding.DirectMessageOutListItemBinding
import org.pelnenex.android.activity.directmessage.mapper.DirectMessageAction
import org.pelnenex.android.activity.directmessage.model.MappedDirectMessage
import org.pelnenex.android.activity.util.extensions.orElseCompute

class DirectMessageAdapter(
    private val listener: DirectMessageListener,
    private val generalUtils: GeneralUtilsV2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by setMessages and updateMessages. It is empty until the first call, so
     * getItemCount returns 0 and no rows are created.
     */
    private var messages: List<MappedDirectMessage> = listOf()
    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder; any code
     * other than incomingViewType gets the outgoing layout.
     */
    private val incomingViewType = 0
    private val outgoingViewType = 1

    override fun getItemCount(): Int {
        return messages.size
    }

    // Messages written by the signed-in user use the outgoing layout
    override fun getItemViewType(position: Int): Int {
        // Names are compared with null-safe calls. If the message has no user while someone is
        // signed in, the row is incoming. If both names are null, they count as equal and the row
        // is outgoing.
        return if (messages[position].user?.userName != STApplication.getCurrentUser()?.userName) {
            incomingViewType
        } else {
            outgoingViewType
        }
    }

    fun setMessages(messages: List<MappedDirectMessage>) {
        this.messages = messages
        // No diff is computed between the old and new lists, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Same effect as setMessages: the list is swapped and all rows are redrawn.
     */
    fun updateMessages(messages: List<MappedDirectMessage>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]

        // The holder type follows getItemViewType, so each position reaches the bind that matches
        // its layout; any other holder type is left unbound.
        when {
            holder is MessageInViewHolder -> holder.bind(message, position)
            holder is MessageOutViewHolder -> holder.bind(message)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == incomingViewType) {
            val view = DirectMessageInListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MessageInViewHolder(view)
        } else {
            val view = DirectMessageOutListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MessageOutViewHolder(view)
        }
    }

    /**
     * Tap callbacks raised by avatars and by spans in message bodies; onUserClick can receive null
     * when the user carries no userName.
     */
    interface DirectMessageListener {
        fun onUserClick(userName: String?)
        fun onTopicClick(topicId: String)
        fun onSymbolClick(symbol: String)
        fun onUrlClick(url: String)
    }

    /**
     * Builds the tappable body in two passes: first the ranges listed in message.actionParams,
     * then the web URLs that Linkify finds. ClickableSpan draws its text in the TextView's link
     * color, which each bind sets before calling this.
     */
    private fun buildSpannableString(message: MappedDirectMessage, body: String, linkColor: Int): SpannableStringBuilder {
        return SpannableStringBuilder(body).also { spannable ->
            val linkSpan = ForegroundColorSpan(linkColor)
            // Each param's start and end are offsets into body. setSpan throws if they fall
            // outside 0..body.length or if end comes before start. A null actionParams skips this
            // pass.
            message.actionParams?.forEach {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // Actions other than profile, topic and symbol do nothing when tapped.
                        when (it.action) {
                            DirectMessageAction.profile -> listener.onUserClick(it.match)
                            DirectMessageAction.topic -> listener.onTopicClick(it.match)
                            DirectMessageAction.symbol -> listener.onSymbolClick(it.match)
                            else -> Unit
                        }
                    }
                }, it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(linkSpan, it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            Linkify.addLinks(spannable, Patterns.WEB_URL, "https://")
            // Each detected URL range gets an extra ClickableSpan that passes the span's URL to
            // listener.onUrlClick; the URLSpan itself stays in place.
            spannable.getSpans(0, body.length, URLSpan::class.java).forEach { urlSpan ->
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) = listener.onUrlClick(urlSpan.url)
                }, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(linkSpan, spannable.getSpanStart(urlSpan),
                        spannable.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    inner class MessageInViewHolder(
        private val binding: DirectMessageInListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Computed once when the holder is created and reused on every bind: half of
         * image_size_medium, used as the avatar's corner radius.
         */
        private val avatarRadius = generalUtils
            .dpToPixels(itemView.context.resources.getDimension(R.dimen.image_size_medium) / 2)

        fun bind(message: MappedDirectMessage, position: Int) {
            binding.run {
                // Both branches set visibility because holders are recycled; without the else
                // branch, a date shown for an earlier message would stay visible.
                if (message.displayDate) {
                    secondText.text = message.createdAt
                    secondText.visibility = View.VISIBLE
                } else {
                    secondText.visibility = View.GONE
                }

                avatar.run {
                    setImageURI(message.user?.avatarUrlSsl)
                    setOnClickListener {
                        // Tapping the avatar of a message that has no user does nothing.
                        message.user?.also {
                            listener.onUserClick(it.userName)
                        }
                    }
                    hierarchy.roundingParams = RoundingParams.fromCornersRadius(avatarRadius.toFloat())
                }

                // Only incoming rows show the sender name; a null userName hides the view through
                // the orElseCompute branch.
                fourthText.apply {
                    message.userName?.let { userName ->
                        text = userName
                        visibility = View.VISIBLE
                    } orElseCompute {
                        visibility = View.GONE
                    }
                }

                // Incoming links use dm_host_link_color and outgoing links use accent_blue; the
                // same color goes to setLinkTextColor and to buildSpannableString.
                val linkColor = ContextCompat.getColor(itemView.context, R.color.dm_host_link_color)
                firstText.apply {
                    setLinkTextColor(linkColor)
                    // Cleared first so that a recycled row whose message has no body does not keep
                    // the previous message's text.
                    text = null
                    message.body?.also { body ->
                        text = buildSpannableString(message, body, linkColor)
                        // LinkMovementMethod is needed so that taps on the ClickableSpans reach
                        // their onClick handlers.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }
    }

    inner class MessageOutViewHolder(
        private val binding: DirectMessageOutListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Cached per holder in the same way as in MessageInViewHolder.
         */
        private val avatarRadius = generalUtils
            .dpToPixels(itemView.context.resources.getDimension(R.dimen.image_size_medium) / 2)

        /**
         * Mirrors MessageInViewHolder.bind but has no sender-name view, since these rows hold the
         * signed-in user's own messages.
         */
        fun bind(message: MappedDirectMessage) {
            binding.apply {
                if (message.displayDate) {
                    secondText.text = message.createdAt
                    secondText.visibility = View.VISIBLE
                } else {
                    secondText.visibility = View.GONE
                }

                avatar.run {
                    setImageURI(message.user?.avatarUrlSsl)
                    setOnClickListener {
                        message.user?.also {
                            listener.onUserClick(it.userName)
                        }
                    }
                    hierarchy.roundingParams = RoundingParams.fromCornersRadius(avatarRadius.toFloat())
                }

                val linkColor = ContextCompat.getColor(itemView.context, R.color.accent_blue)
                firstText.apply {
                    setLinkTextColor(linkColor)
                    // Cleared for the same recycling reason as in incoming rows.
                    text = null
                    message.body?.also { body ->
                        text = buildSpannableString(message, body, linkColor)
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }
    }
}
