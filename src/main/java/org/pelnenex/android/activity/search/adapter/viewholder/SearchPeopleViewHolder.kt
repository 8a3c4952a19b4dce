/*
 * Binds one user row in the search results: username and name text, an avatar loaded through
 * Fresco, three badge views and a follow toggle. Each bind sets every view to shown or hidden,
 * because a recycled holder still carries the state of its last row. Badges come from the user's
 * badge list when data.isCustomUserBadgesEnabled is set, and from the user's official and
 * companyRepresentative flags otherwise. Clicks go to the optional SearchItemListener, and the
 * follow label changes only on the next bind.
 */
package org.pelnenex.android.activity.search.adapter.viewholder

import android.graphics.drawable.Animatable
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.custombadges.model.UserBadgeType
import org.pelnenex.android.activity.databinding.SearchPeopleItemBinding
import org.pelnenex.android.activity.search.listeners.SearchItemListener
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

class SearchPeopleViewHolder(private val binding: SearchPeopleItemBinding,
                             private val listener: SearchItemListener?) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SearchSectionDomain) {
        with(binding) {
            data.user?.run {
                // Shows the row again in case this holder was hidden while bound to an entry
                // without a user.
                itemView.show()
                statusText.text = username
                subtitleText.text = name
                avatarUrl?.let {
                    avatarImage.show()
                    // setOldController lets Fresco reuse the controller from the previous bind
                    // instead of building a new one for each row.
                    avatarImage.controller =
                        Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(avatarUrl))
                            .setOldController(avatarImage.controller)
                            .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                                }

                                override fun onFailure(id: String?, throwable: Throwable?) {
                                    // Failures are only logged under the Fresco tag, with the URL
                                    // and the error.
                                    Timber.tag("Fresco").e("Load failed for $avatarUrl, $throwable")
                                }
                            })
                            .build()
                } ?: run {
                    // With no URL the avatar view is hidden instead of showing an empty image.
                    avatarImage.hide()
                }
                if (data.isCustomUserBadgesEnabled) {
                    data.user.badges?.let {
                        // All three badges start off, so an empty badge list hides every badge.
                        var showVerifiedIcon = false
                        var showPhoto = false
                        var photoUrl: String? = null
                        var showBackground = false
                        var backgroundUrl: String? = null
                        // Official badges are collected; the first other badge decides and ends the scan
                        for (badge in it) {
                            // Example: badges [OFFICIAL, CUSTOM with showIcon true,
                            // COMPANY_REPRESENTATIVE] turn on the verified icon and the custom
                            // badge with CUSTOM's iconUrl. The representative badge stays off
                            // because the scan stopped at CUSTOM.
                            when (badge.type) {
                                UserBadgeType.OFFICIAL -> {
                                    showVerifiedIcon = true
                                    continue
                                }
                                UserBadgeType.COMPANY_REPRESENTATIVE -> {
                                    // A representative badge with showIcon false still ends the
                                    // scan and leaves the photo hidden.
                                    showPhoto = badge.showIcon
                                    if (showPhoto) {
                                        photoUrl = badge.iconUrl
                                    }
                                }
                                UserBadgeType.CUSTOM -> {
                                    showBackground = badge.showIcon
                                    if (showBackground) {
                                        backgroundUrl = badge.iconUrl
                                    }
                                }
                            }
                            // Any badge type that the when does not list also lands here and ends
                            // the scan with no photo or background shown.
                            break
                        }
                        officialBadge.let { icon -> if (showVerifiedIcon) icon.show() else icon.hide() }
                        representativeBadge.let {
                            if (showPhoto) {
                                it.show()
                                it.setImageURI(photoUrl)
                            } else {
                                it.hide()
                            }
                        }
                        customBadge.let {
                            if (showBackground) {
                                it.show()
                                it.setImageURI(backgroundUrl)
                            } else {
                                it.hide()
                            }
                        }
                    } orElseCompute {
                        // The fallback branch of orElseCompute clears all three badge views.
                        hideBadges(binding)
                    }
                } else {
                    // Without custom badges the custom view is unused, and the other two follow
                    // the user's own flags.
                    customBadge.hide()
                    if (official) officialBadge.show() else officialBadge.hide()
                    if (companyRepresentative) representativeBadge.show() else representativeBadge.hide()
                }
                // nameText serves as the follow toggle, and its label and colour reflect
                // isFollowing.
                nameText.let { nameText ->
                    if (isFollowing) {
                        nameText.text = itemView.context.getString(R.string.si_cancel_follow)
                        nameText.setTextColor(ContextCompat.getColor(itemView.context, R.color.medium_grey))
                    } else {
                        nameText.text = itemView.context.getString(R.string.si_add_follow)
                        nameText.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                    }

                    nameText.setOnClickListener {
                        // Sends the new state that is wanted, the inverse of the bound
                        // isFollowing. Nothing here updates the label, so it changes only when the
                        // row is bound again.
                        listener?.onUserFollowChanged(data.user.id, !data.user.isFollowing)
                    }
                }

                itemView.setOnClickListener {
                    // A tap on the row reports the section type and the username.
                    listener?.onItemSelected(data.sectionType, username = data.user.username)
                }
            } orElseCompute {
                // Fallback branch: hides the whole row.
                itemView.hide()
            }
        }
    }

    /**
     * Only the badge fallback above calls this, and it passes this holder's own binding.
     */
    private fun hideBadges(binding: SearchPeopleItemBinding) = with(binding) {
        officialBadge.hide()
        representativeBadge.hide()
        customBadge.hide()
    }
}
