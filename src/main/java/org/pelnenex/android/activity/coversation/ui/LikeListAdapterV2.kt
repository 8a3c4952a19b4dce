/*
 * Shows the users who liked a post: each row binds a RecentLikeDomain's username, name and rounded
 * avatar, and a tap reports that row's username. setLikes replaces the whole list and redraws
 * every row, while clicks look up the current list by the holder's adapter position.
 */
package org.pelnenex.android.activity.coversation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.UsersWhoLikedBinding
import org.pelnenex.android.activity.symbol.feed.model.RecentLikeDomain

class LikeListAdapterV2(
    private val genUtilsV2: GeneralUtilsV2?,
    private val onItemClick: (String) -> Unit
) :
    RecyclerView.Adapter<LikeListAdapterV2.UsersWhoLikedThePostViewHolder>() {

    /**
     * Starts empty, so no rows show until setLikes is called.
     */
    private var likes: List<RecentLikeDomain> = emptyList()


    override fun getItemCount(): Int {
        return likes.size
    }


    override fun onBindViewHolder(holder: UsersWhoLikedThePostViewHolder, position: Int) {
        holder.bind(likes[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UsersWhoLikedThePostViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val usersWhoLikedBinding = UsersWhoLikedBinding.inflate(inflater, parent, false)
        // The click listener is attached once per created holder, not per bind, and looks up the
        // item only when tapped.
        return UsersWhoLikedThePostViewHolder(usersWhoLikedBinding).also { holder ->
            usersWhoLikedBinding.root.setOnClickListener {
                onItemClicked(holder)

            }
        }
    }

    private fun onItemClicked(holder: UsersWhoLikedThePostViewHolder) {
        // NO_POSITION means the holder no longer maps to an item, for example after removal, so
        // such taps are ignored.
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            onItemClick(likes[pos].username)
        }
    }

    fun setLikes(likes: List<RecentLikeDomain>) {
        this.likes = likes
        // No diffing is done: any change, even to one item, rebinds every row.
        notifyDataSetChanged()
    }

    inner class UsersWhoLikedThePostViewHolder(private val binding: UsersWhoLikedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RecentLikeDomain) {
            binding.subtitleText.text = item.username
            binding.nameText.text = item.name
            binding.avatarImage.setImageURI(item.avatarUrl)
            val draweeHierarchy: GenericDraweeHierarchy = binding.avatarImage.getHierarchy()
            // Rounds the avatar corners by 22dp converted to pixels; without genUtilsV2 the
            // rounding params are set to null and the avatar is not rounded.
            draweeHierarchy.roundingParams =
                genUtilsV2?.let { RoundingParams.fromCornersRadius(it.dpToPixels(22f).toFloat()) }
        }
    }
}
