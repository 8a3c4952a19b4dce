/*
 * Binds a chat message whose body is one Spannable laid out as a timestamp prefix ending at
 * createdAtLength, the user name ending at userEnd, then the text. bind restyles those ranges in
 * place on each call, so toggling showingTimestamps only needs a rebind; the avatar, the name span
 * and a long press reach the listener.
 */
package org.pelnenex.android.activity.earningscall.adapter.viewholders

import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import org.pelnenex.android.activity.databinding.EarningsCallChatItemBinding
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallChatListener
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatMessageDomain

class EarningsChatViewHolder(
    private val binding: EarningsCallChatItemBinding,
    private val hiddenSpan: ScaleXSpan,
    private val normalSpan: ScaleXSpan,
    private val timestampSpan: ForegroundColorSpan,
    val listener: EarningsCallChatListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: EarningsCallChatMessageDomain, showingTimestamps: Boolean) {
        with(binding) {
            avatar.run {
                hierarchy.roundingParams =
                    RoundingParams.fromCornersRadius(message.avatarCornerRadius)
                setImageURI(message.avatarURL)
                setOnClickListener {
                    listener?.onUserNameClicked(message.userName)
                }
            }

            with(messageText) {

                message.body.run {
                    // The timestamp prefix is scaled to zero width while timestamps are hidden
                    removeSpan(hiddenSpan)
                    // Removing both first makes sure whichever scale span an earlier bind attached
                    // is gone before the chosen one is set.
                    removeSpan(normalSpan)
                    setSpan(
                        if (showingTimestamps) normalSpan else hiddenSpan,
                        0,
                        message.createdAtLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(timestampSpan, 0, message.createdAtLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // With createdAtLength = 6 and userEnd = 12, characters 6 to 11 become
                    // tappable and report the user name.
                    setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            listener?.onUserNameClicked(message.userName)
                        }

                        // super is not called, so the name keeps the normal text colour instead of
                        // the link colour, and the underline is turned off.
                        override fun updateDrawState(textPaint: TextPaint) {
                            textPaint.isUnderlineText = false
                        }
                    }, message.createdAtLength, message.userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Without LinkMovementMethod the ClickableSpan would never receive taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    text = message.body

                    // Returning true consumes the long press even for the user's own message,
                    // which gets no callback.
                    setOnLongClickListener {
                        if (!message.isMe) {
                            listener?.onUserClicked(message.userId, message.userName)
                        }
                        true
                    }
                }
            }
        }
    }
}
