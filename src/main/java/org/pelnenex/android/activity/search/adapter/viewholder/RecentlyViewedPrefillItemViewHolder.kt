/*
 * Binds one recently viewed carousel entry, either a stock or a user, by setting its name text,
 * its badge icons and its logo image, and by wiring a click that reports the entry to the shared
 * SearchItemListener. Stocks show their display symbol with every badge hidden. Users show their
 * username and take their badges either from the badge list or from the official and
 * companyRepresentative flags, depending on isCustomUserBadgesEnabled. Each visibility is set
 * explicitly on every bind because holders are recycled between entries.
 */
package org.pelnenex.android.activity.search.adapter.viewholder

import android.graphics.drawable.Animatable
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import org.pelnenex.android.activity.custombadges.model.UserBadgeType
import org.pelnenex.android.activity.databinding.RecentlyViewedPrefillItemBinding
import org.pelnenex.android.activity.search.listeners.SearchItemListener
import org.pelnenex.android.activity.search.model.SearchRecentlyViewedItemType
import org.pelnenex.android.activity.search.model.SearchSectionType
import org.pelnenex.android.activity.search.model.domain.SearchRecentlyViewedDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

class RecentlyViewedPrefillItemViewHolder(
    private val binding: RecentlyViewedPrefillItemBinding,
    private val listener: SearchItemListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SearchRecentlyViewedDomain) {
        when (data.type) {
            SearchRecentlyViewedItemType.STOCK -> {
                val symbol = data.symbolDomain?.displaySymbol.orEmpty()
                binding.nameText.text = symbol
                hideBadges(binding)
                // Replaced on every bind so that a recycled holder reports the current entry, not
                // an earlier one.
                itemView.setOnClickListener {
                    onTickerClick(this, data)
                }
            }
            SearchRecentlyViewedItemType.USER -> {
                binding.nameText.text = data.username.orEmpty()
                // With custom badges on, the badge list decides what is visible; otherwise only
                // the two boolean flags do.
                if (data.isCustomUserBadgesEnabled) {
                    data.badges?.let { badges ->
                        var isOfficial = false
                        var showRepresentativeBadge = false
                        var showUserBadge = false
                        var representativeBadgeUrl: String? = null
                        var userBadgeUrl: String? = null
                        // Official badges are collected until the first representative or custom badge,
                        // which alone decides the badge icon shown
                        for (domain in badges) {
                            when (domain.type) {
                                UserBadgeType.OFFICIAL -> {
                                    binding.officialBadge.show()
                                    isOfficial = true
                                    // continue skips the break below, so scanning goes on past
                                    // official entries.
                                    continue
                                }
                                UserBadgeType.COMPANY_REPRESENTATIVE -> {
                                    showRepresentativeBadge = domain.showIcon
                                    // takeIf leaves the URL null when showIcon is false, and in
                                    // that case the badge view is hidden anyway.
                                    representativeBadgeUrl = domain.iconUrl.takeIf { domain.showIcon }
                                }
                                UserBadgeType.CUSTOM -> {
                                    showUserBadge = domain.showIcon
                                    userBadgeUrl = domain.iconUrl.takeIf { domain.showIcon }
                                }
                            }
                            break
                        }

                        // Both branches are needed because a recycled view may still show a badge
                        // from the previous user.
                        if (isOfficial) {
                            binding.officialBadge.show()
                        } else {
                            binding.officialBadge.hide()
                        }

                        if (showRepresentativeBadge) {
                            binding.representativeBadge.show()
                            binding.representativeBadge.setImageURI(representativeBadgeUrl)
                        } else {
                            binding.representativeBadge.hide()
                        }

                        if (showUserBadge) {
                            binding.customBadge.show()
                            binding.customBadge.setImageURI(userBadgeUrl)
                        } else {
                            binding.customBadge.hide()
                        }
                    }.orElseCompute {
                        // Leaves the row with no badges at all, the same as the stock case.
                        hideBadges(binding)
                    }
                } else {
                    // Without custom badges, only the official and representative views can
                    // appear, and the two flags drive them.
                    binding.customBadge.hide()

                    if (data.official) {
                        binding.officialBadge.show()
                    } else {
                        binding.officialBadge.hide()
                    }

                    if (data.companyRepresentative) {
                        binding.representativeBadge.show()
                    } else {
                        binding.representativeBadge.hide()
                    }
                }
                itemView.setOnClickListener {
                    onPeopleClick(this, data)
                }
            }
        }
        // The stock's logoUrl comes first. When it is missing, getDisplayName supplies the entry's
        // logo field, and when there is no URL at all the logo view is hidden.
        data.symbolDomain?.logoUrl.orElseCompute { data.getDisplayName() }?.let { url ->
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setOldController(binding.recentlyViewedLogo.controller)
                .setControllerListener(
                    object : BaseControllerListener<ImageInfo>() {
                        // Successful loads need no extra handling.
                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            anim: Animatable?
                        ) {
                        }

                        // A failed load is only logged under the Fresco tag, and the logo view
                        // stays visible.
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            Timber.tag("Fresco").e("Load failed for $url, $throwable")
                        }
                    }
                )
                .build()

            binding.recentlyViewedLogo.show()
            // The controller was built with setOldController, which lets Fresco reuse the previous
            // controller when the holder is recycled.
            binding.recentlyViewedLogo.controller = controller
        }.orElseCompute {
            hideRecentlyViewedLogo(binding)
        }
    }

    private fun onTickerClick(
        holder: RecentlyViewedPrefillItemViewHolder,
        data: SearchRecentlyViewedDomain
    ) {
        // symbolDomain may be null and is passed as it is; when the listener is null the click
        // does nothing.
        holder.listener?.onItemSelected(SearchSectionType.SECTION_TICKER, data.symbolDomain)
    }

    private fun hideBadges(binding: RecentlyViewedPrefillItemBinding) {
        binding.officialBadge.hide()
        binding.representativeBadge.hide()
        binding.customBadge.hide()
    }

    private fun onPeopleClick(
        holder: RecentlyViewedPrefillItemViewHolder,
        data: SearchRecentlyViewedDomain
    ) {
        // For people entries, only the username is passed, as a named argument.
        holder.listener?.onItemSelected(SearchSectionType.SECTION_PEOPLE, username = data.username)
    }

    /**
     * Returns the entry's logo field, which bind uses as the image URL when there is no symbol
     * logo.
     */
    private fun SearchRecentlyViewedDomain.getDisplayName(): String? {
        return logo
    }

    /**
     * Hides the recently viewed logo image
     */
    private fun hideRecentlyViewedLogo(binding: RecentlyViewedPrefillItemBinding) {
        binding.recentlyViewedLogo.hide()
    }
}
