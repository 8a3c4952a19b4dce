/*
 * Shows suggested accounts to follow during onboarding, one row per User with avatar, names, bio,
 * badges, follower count, join month and a follow button. setAccounts fills or extends the list
 * and sets a flag that decides where badges come from: the user's badgeDomain list when the flag
 * is on, otherwise the official flag and companyRepresentative symbol. The owning fragment is held
 * weakly. Each follow tap asks it for the follow and unfollow state and then tells it to follow,
 * and badge taps open its badge dialog. Each bind resets the bio and all three badge visibilities,
 * so a recycled row does not keep an earlier user's state.
 */
package org.pelnenex.android.activity.ui.adapter.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain
import org.pelnenex.android.activity.custombadges.model.UserBadgeType
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class OnboardingAccountsToFollowAdapter(view: OnboardingAccountsToFollowFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val fragmentRef = WeakReference(view)
    private var accounts: ArrayList<User> = ArrayList()
    /**
     * Chooses the badge source in onBindViewHolder, and only setAccounts changes it.
     */
    private var customUserBadgesEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.onboarding_account_to_follow_item, parent, false)
        return AccountToFollowViewHolder(itemView)
    }

    override fun getItemCount(): Int = accounts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AccountToFollowViewHolder
        val user = accounts[position]
        viewHolder.getAvatar().setImageURI(user.avatarUrlSsl)
        // The avatar corners are rounded through the Fresco hierarchy, using a radius of 25 dp
        // converted to pixels.
        val radius = GeneralUtils.dpToPx(25.0f)
        viewHolder.getAvatar().hierarchy.roundingParams = RoundingParams.fromCornersRadius(radius.toFloat())
        viewHolder.getUserName().text = user.userName
        viewHolder.getName().text = user.name
        // Null or empty bio text hides the view, and any other text shows it again, because a
        // recycled row may have hidden it.
        if (user.bio.isNullOrEmpty()) {
            viewHolder.getBio().visibility = View.GONE
        } else {
            viewHolder.getBio().visibility = View.VISIBLE
            viewHolder.getBio().text = user.bio
        }
        if (customUserBadgesEnabled) {
            user.badgeDomain?.let { badgesData ->
                var hasCompanyRepBadge = false
                var hasOfficialBadge = false
                var hasCustomBadge = false
                var badgeUrl: String? = null

                // Official badges keep scanning; the first company or custom badge ends the scan
                for (badgeData in badgesData) {
                    when (badgeData.type) {
                        UserBadgeType.OFFICIAL -> {
                            viewHolder.getOfficialBadge().show()
                            hasOfficialBadge = true
                            continue
                        }
                        UserBadgeType.COMPANY_REPRESENTATIVE -> {
                            viewHolder.getCompanyRepBadge().setOnClickListener {
                                onCompanyRepClick(badgeData)
                            }
                            hasCompanyRepBadge = true
                        }
                        UserBadgeType.CUSTOM -> {
                            hasCustomBadge = true
                            // The URL is loaded into the custom badge view only after the scan
                            // ends.
                            badgeUrl = badgeData.iconUrl
                            viewHolder.getCustomBadge().setOnClickListener {
                                onCustomBadgeClick(badgeData)
                            }
                        }
                    }
                    // Reached by every badge type except OFFICIAL. For badges [OFFICIAL, CUSTOM,
                    // COMPANY_REPRESENTATIVE] the loop shows official, records CUSTOM with its
                    // icon URL and stops, so the company badge stays hidden. An empty list leaves
                    // all three flags false and hides every badge.
                    break
                }

                when {
                    hasOfficialBadge -> viewHolder.getOfficialBadge().show()
                    else -> viewHolder.getOfficialBadge().hide()
                }
                when {
                    hasCompanyRepBadge -> viewHolder.getCompanyRepBadge().show()
                    else -> viewHolder.getCompanyRepBadge().hide()
                }
                when {
                    hasCustomBadge -> {
                        viewHolder.getCustomBadge().show()
                        viewHolder.getCustomBadge().setImageURI(badgeUrl)
                    }
                    else -> viewHolder.getCustomBadge().hide()
                }

            }.orElseCompute {
                // hideBadgeViews clears all three badges, and the let above produces null only
                // when badgeDomain is null.
                hideBadgeViews(viewHolder)
            }
        } else {
            // Without custom badges the custom view is always hidden, and the other two follow the
            // user's official flag and companyRepresentative symbol.
            viewHolder.getCustomBadge().hide()

            if (user.official) {
                viewHolder.getOfficialBadge().show()
            } else {
                viewHolder.getOfficialBadge().hide()
            }

            // A non-null symbol shows the company badge. If companyRepresentative or its symbol is
            // null, the let does not run.
            user.companyRepresentative?.symbol?.let {
                viewHolder.getCompanyRepBadge().show()
            }.orElseCompute {
                hideCompanyRepBadge(viewHolder)
            }
        }

        viewHolder.getFollowers().text = GeneralUtils.formatCount(user.followers.toDouble())

        // The field is cleared before parsing, so a missing or unparsable joinDate leaves it blank
        // instead of showing a recycled row's date. Any exception from parsing is swallowed.
        viewHolder.getJoinDate().text = ""
        try {
            // Reformats a yyyy-MM-dd date to a month abbreviation and year (MMM yyyy), using the
            // device's default locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val sdf2 = SimpleDateFormat("MMM yyyy")
            val d = sdf.parse(user.joinDate)
            viewHolder.getJoinDate().text = sdf2.format(d)
        } catch (ignored: Exception) {}

        updateFollowButton(viewHolder.getFollowButton(), user.followButtonState)

        viewHolder.getFollowButton().setOnClickListener {
            onFollowClick(user, viewHolder)
        }
    }

    /**
     * When additional is true, the new users are appended to the current list. Otherwise the
     * caller's list object itself becomes the adapter's list. In both cases the badge flag is
     * replaced and every row is redrawn.
     */
    fun setAccounts(accounts: ArrayList<User>, additional: Boolean, isCustomUserBadgesEnabled: Boolean) {
        if (additional) {
            this.accounts.addAll(accounts)
        } else {
            this.accounts = accounts
        }
        customUserBadgesEnabled = isCustomUserBadgesEnabled
        notifyDataSetChanged()
    }

    private fun updateFollowButton(view: TextView, state: Boolean) {
        val ctx = view.context
        // false shows the Follow label on the counter background. true shows the Following label
        // on purple with white text.
        if (!state) {
            view.background = ContextCompat.getDrawable(ctx, R.drawable.background_character_counter)
            view.text = ctx.getText(R.string.follow)
            view.setTextColor(ctx.getColor(R.color.st_purple_inverse))
        } else {
            view.background = ContextCompat.getDrawable(ctx, R.drawable.background_purple_medium)
            view.text = ctx.getText(R.string.following)
            view.setTextColor(ctx.getColor(R.color.white))
        }
    }

    private fun onFollowClick(user: User, holder: AccountToFollowViewHolder) {
        val fragment = fragmentRef.get() ?: return

        // Acts only while the fragment is alive and reports an unfollow state of false. A null or
        // true unfollow state ignores the tap, and so does a null follow state.
        val unfollowed = fragment.getUnfollowState(user.id)
        if (unfollowed != null && !unfollowed) {
            val followed = fragment.getFollowState(user.id)
            followed ?: return
            // The button flips to the opposite of the fragment's follow state before the fragment
            // is asked to act, and followed is passed on unchanged. For example, followed false
            // gives a Following button and followUser(user, false).
            user.followButtonState = !followed
            updateFollowButton(holder.getFollowButton(), user.followButtonState)
            fragmentRef.get()?.followUser(user, followed)
        }
    }

    private fun hideBadgeViews(viewHolder: AccountToFollowViewHolder) {
        viewHolder.getOfficialBadge().hide()
        viewHolder.getCompanyRepBadge().hide()
        viewHolder.getCustomBadge().hide()
    }

    /**
     * Company and custom badge taps both open the same fragment dialog with the tapped badge's
     * data. Nothing happens once the fragment is gone.
     */
    private fun onCompanyRepClick(badgesData: UserBadgeDomain) {
        val fragment = fragmentRef.get() ?: return
        fragment.showBadgeDialog(badgesData)
    }

    private fun hideCompanyRepBadge(viewHolder: AccountToFollowViewHolder) {
        viewHolder.getCompanyRepBadge().hide()
    }

    private fun onCustomBadgeClick(badgeData: UserBadgeDomain) {
        val fragment = fragmentRef.get() ?: return
        fragment.showBadgeDialog(badgeData)
    }

    /**
     * Looks up each child view once per holder, so binds only call the getters.
     */
    inner class AccountToFollowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatar: SimpleDraweeView = itemView.findViewById(R.id.avatar)
        private val userName: TextView = itemView.findViewById(R.id.userName)
        private val name: TextView = itemView.findViewById(R.id.name)
        private val bio: TextView = itemView.findViewById(R.id.bio)
        private val followers: TextView = itemView.findViewById(R.id.followers)
        private val joinDate: TextView = itemView.findViewById(R.id.joinDate)
        private val followButton: TextView = itemView.findViewById(R.id.followButton)
        private val officialBadge: ImageView = itemView.findViewById(R.id.officialBadge)
        private val companyRepBadge: ImageView = itemView.findViewById(R.id.companyRepBadge)
        private val customBadge: SimpleDraweeView = itemView.findViewById(R.id.customBadge)
        fun getAvatar(): SimpleDraweeView = avatar
        fun getBio(): TextView = bio
        fun getCustomBadge(): SimpleDraweeView = customBadge
        fun getFollowButton(): TextView = followButton
        fun getFollowers(): TextView = followers
        fun getName(): TextView = name
        fun getJoinDate(): TextView = joinDate
        fun getCompanyRepBadge(): ImageView = companyRepBadge
        fun getUserName(): TextView = userName
        fun getOfficialBadge(): ImageView = officialBadge
    }
}
