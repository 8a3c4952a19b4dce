/*
 * Shows a chat announcement in one highlight colour applied to its text and both separators.
 */
package org.pelnenex.android.activity.earningscall.adapter.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EarningsCallChatAnnouncementItemBinding
import org.pelnenex.android.activity.earningscall.model.EarningsCallAnnouncementDomain

class EarningsChatAnnouncementViewHolder(private val binding: EarningsCallChatAnnouncementItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(announcement: EarningsCallAnnouncementDomain) {
        // announcement.color must be a colour resource id; it is resolved once against the item's
        // context, and an unknown id makes getColor throw Resources.NotFoundException.
        val highlightColor = ContextCompat.getColor(itemView.context, announcement.color)

        binding.apply {
            announcementText.text = announcement.body
            announcementText.setTextColor(highlightColor)
            separatorBottom.setBackgroundColor(highlightColor)
            separatorTop.setBackgroundColor(highlightColor)
        }
    }
}
