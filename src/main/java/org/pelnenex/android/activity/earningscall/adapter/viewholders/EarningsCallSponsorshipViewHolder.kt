/*
 * Fills a chat sponsorship card from the message's sponsorship: three texts, a logo with rounded
 * corners, and a button that hands the message's sponsorshipAction to the listener.
 */
package org.pelnenex.android.activity.earningscall.adapter.viewholders

import com.facebook.drawee.generic.RoundingParams
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsCallChatSponsorshipItemBinding
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui.EarningsCallChatFragment
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketSponsorshipDomain

class EarningsCallSponsorshipViewHolder(
    private val binding: EarningsCallChatSponsorshipItemBinding,
    private val listener: EarningsCallChatFragment.EarningsCallChatSponsorshipListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(sponsorshipChatMessage: EarningsCallSocketSponsorshipDomain) {
        with(binding) {

            sponsorshipChatMessage.sponsorship.let {
                // The title lands in ctaSubtitle and the body in ctaTitle; sponsorSubtitle shows
                // the button text and takes the tap.
                ctaSubtitle.text = it.title
                ctaTitle.text = it.body
                sponsorSubtitle.text = it.buttonText

                logo.run {
                    setImageURI(it.avatarUrl)
                    // The dimension is rounded to whole pixels before becoming the float corner
                    // radius.
                    hierarchy.roundingParams = RoundingParams
                        .fromCornersRadius(context.resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat())
                }

                sponsorSubtitle.setOnClickListener {
                    // The action is read on each tap; if it or the listener is null the tap is
                    // ignored.
                    sponsorshipChatMessage.sponsorshipAction?.let { action -> listener?.onSponsorshipAction(action) }
                }
            }
        }
    }
}
