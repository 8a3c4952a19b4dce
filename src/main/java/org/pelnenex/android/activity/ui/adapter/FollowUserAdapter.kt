/*
 * Shows a list of users as fixed-width cards, each with handle, follower count, avatar, a verified
 * badge and a follow button whose look depends on the user's followButtonState. Data comes in
 * through setUsers, which replaces the whole list and redraws every card. Taps go back out through
 * the two constructor lambdas. A follow tap first asks the optional block listener, then flips the
 * user's state in place, redraws that card and only then calls the caller. The view holders read
 * the adapter's users list by position at tap time, so that list must match what is on screen.
 */
package org.pelnenex.android.activity.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FollowUserItemBinding
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.ui.fragment.Discover.formatUsNumber
import org.pelnenex.android.activity.util.GeneralUtils

class FollowUserAdapter(
    private val followButtonClickListener: (User) -> Unit,
    private val userProfileClickListener: (User) -> Unit,
    private val context: Context
) : RecyclerView.Adapter<FollowUserAdapter.FollowUserItemViewHolder>() {
    /**
     * Replaced as a whole by setUsers. The holders index into it when a tap arrives.
     */
    private var users: List<User> = emptyList()
    /**
     * Read once, when the adapter is built, so later rotation or resize does not change card
     * width.
     */
    private var screenWidth = context.resources.displayMetrics.widthPixels
    private var blockListener: UserBlockListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowUserItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FollowUserItemBinding.inflate(inflater, parent, false)
        // Sizes each card to the screen width divided by 2.75, so about two and three quarter
        // cards fit on screen, e.g. 1080 px gives 392 px (392.7 truncated).
        val desiredWidth = (screenWidth / 2.75).toInt()
        val layoutParams = binding.mainLayout.layoutParams
        layoutParams.width = desiredWidth
        binding.mainLayout.layoutParams = layoutParams
        return FollowUserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FollowUserItemViewHolder, position: Int) {
        val user = users[position]
        holder.bind(user)
    }

    override fun getItemCount(): Int = users.size

    fun setUsers(users: List<User>) {
        this.users = users
        // Redraws every card, because the new list may differ anywhere.
        notifyDataSetChanged()
    }

    fun setBlockListener(listener: UserBlockListener) {
        this.blockListener = listener
    }

    // Cleaning references
    fun clearBlockListener() {
        blockListener = null
    }

    /**
     * Inner, so the click handlers can reach users, blockListener and notifyItemChanged on the
     * adapter.
     */
    inner class FollowUserItemViewHolder(private val binding: FollowUserItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: User) {
            binding.run {
                usernameText.text = "@${user.userName}"
                followerCountText.text = formatUsNumber(user.followers)
                avatarImage.setImageURI(user.avatarUrlSsl)
                // Gives the avatar rounded corners with a radius from GeneralUtils.dpToPx(50f).
                avatarImage.hierarchy.roundingParams = RoundingParams.fromCornersRadius(
                    GeneralUtils.dpToPx(50f).toFloat()
                )
                if(user.official)
                    verifiedBadge.visibility = View.VISIBLE
                else
                    verifiedBadge.visibility = View.GONE

                val context = root.context
                // false means not yet followed, so the button shows the follow label and style.
                // true shows the following label and the inverse style.
                if (!user.followButtonState) {
                    followButton.text = context.getText(R.string.follow)
                    followButton.setTextColor(ContextCompat.getColor(context, R.color.rebrand_2024_day_night_black_white_inverse_text_color))
                    followButton.background = AppCompatResources.getDrawable(context, R.drawable.rounded_corner_2024_rebrand_day_night)
                } else {
                    followButton.text = context.getText(R.string.following)
                    followButton.setTextColor(ContextCompat.getColor(context, R.color.day_night_text_color))
                    followButton.background = AppCompatResources.getDrawable(context, R.drawable.rounded_corner_2024_rebrand_day_night_inverse)
                }

                // Listeners are set again on each bind. The handlers look up the user by the
                // current adapter position instead of capturing the bound user.
                followButton.setOnClickListener { onFollowButtonClicked(it) }
                mainLayout.setOnClickListener { onUserProfileClicked(it) }
            }
        }

        private fun onFollowButtonClicked(view: View) {
            // Leaves when the holder has no valid position, for example while its item is being
            // removed, so users is never indexed out of range.
            if (users.isEmpty() || bindingAdapterPosition <= -1 || bindingAdapterPosition >= users.size)
                return

            val clickedUser = users[bindingAdapterPosition]

            // Block check
            if (blockListener?.isUserBlocked(clickedUser.id) == true)
                return

            // Reaching here means there was no listener, or it answered false or null. The state
            // is toggled before the callback, so the caller sees the new value, and the card is
            // redrawn first.
            clickedUser.followButtonState = !clickedUser.followButtonState
            notifyItemChanged(bindingAdapterPosition)
            followButtonClickListener.invoke(clickedUser)
        }

        private fun onUserProfileClicked(view: View) {
            if (users.isEmpty() || bindingAdapterPosition <= -1 || bindingAdapterPosition >= users.size)
                return

            val clickedUser = users[bindingAdapterPosition]
            userProfileClickListener.invoke(clickedUser)
        }


    }

    interface UserBlockListener {
        /**
         * Nullable result. Only an exact true stops a follow tap.
         */
        fun isUserBlocked(userId: Int): Boolean?
    }
}
