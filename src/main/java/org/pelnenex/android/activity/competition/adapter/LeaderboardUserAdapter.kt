/*
 * Renders a leaderboard as a RecyclerView list: position 0 is a header showing two fixed strings,
 * and each later position shows one entry from userList, shifted by one. onCreateViewHolder picks
 * the layout from getItemViewType, and onBindViewHolder casts the holder by position, so both must
 * agree that only position 0 is the header. A shared contracted flag, changed through
 * setContracted, hides avatars and dividers on every row. Tapping a row passes that entry's
 * userName to the selection listener.
 */
package org.pelnenex.android.activity.competition.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.competition.model.LeaderboardUserEntry
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.databinding.LeaderboardUserHeaderLayoutBinding
import org.pelnenex.android.activity.databinding.LeaderboardUserLayoutBinding

class LeaderboardUserAdapter(
    private val headerLeft: String,
    private val headerRight: String,
    private val userList: List<LeaderboardUserEntry>,
    private val competitionSelectionListener: LeaderboardAdapter.CompetitionSelectionListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every row reads this flag when it is bound, so a change shows only after the full rebind
     * that setContracted triggers.
     */
    private var contracted = false

    /**
     * An empty userList still gives a count of 1, so the header always shows.
     */
    override fun getItemCount(): Int {
        return userList.size + 1 //plus one for header
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> LeaderboardDataType.header.ordinal

            else -> LeaderboardDataType.data.ordinal
        }
    }

    private enum class LeaderboardDataType {
        header,
        data,
    }

    fun setContracted(contract: Boolean) {
        // The equality check skips a pointless full rebind when the state is unchanged; a full
        // notifyDataSetChanged is used because the avatar and divider of every row depend on the
        // flag.
        if (contract != contracted) {
            contracted = contract

            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                // This cast holds only because getItemViewType returns header for position 0
                // alone, so onCreateViewHolder built a header holder for it.
                val header = holder as LeaderBoardHeaderViewHolder

                header.bind()
            }
            else -> {
                val dataItem = holder as LeaderboardUserViewHolder

                //subtract one from index because we have a header
                dataItem.bind(position - 1)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is an ordinal from getItemViewType; any value other than header's falls through
        // to a user row.
        if (viewType == LeaderboardDataType.header.ordinal) {
            val binding =
                LeaderboardUserHeaderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return LeaderBoardHeaderViewHolder(binding)

        }
        val binding =
            LeaderboardUserLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeaderboardUserViewHolder(binding)
    }

    inner class LeaderBoardHeaderViewHolder(private val binding: LeaderboardUserHeaderLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.titleText.text = headerLeft
            binding.subtitle.text = headerRight
        }
    }

    inner class LeaderboardUserViewHolder(private val binding: LeaderboardUserLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onUserClicked(position: Int, view: View) {
            // position is the userList index captured when the row was bound, already shifted past
            // the header.
            competitionSelectionListener.onUserNameSelected(userList[position].userName)
        }

        private fun bindAvatar(leaderboardEntry: LeaderboardUserEntry) {
            // If resources is null, returns without changing the avatar at all.
            val resources = itemView.resources?: return

            // The avatar is hidden when contracted and also when the userName equals the dash from
            // LeaderboardDisplayUtils, so a dash row shows no avatar even when expanded.
            val avatarVisibility = if (contracted || leaderboardEntry.userName == LeaderboardDisplayUtils.getDash()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.avatar.run {
                setImageURI(leaderboardEntry.avatarURL)

                // The rounding radius comes from the default_20dp dimension, truncated to whole
                // pixels by toInt.
                hierarchy.setRoundingParams(LeaderboardDisplayUtils.circularRoundingParams(resources.getDimension(R.dimen.default_20dp).toInt()))

                visibility = avatarVisibility
            }
        }

        private fun bindDivider() {
            //hide divider in contracted state
            val dividerVisibility = if (contracted) View.GONE else View.VISIBLE

            binding.divider.visibility = dividerVisibility
        }

        fun bind(position: Int){
            val leaderboardEntry = userList[position]

            // The rank text goes into the name view and the userName into the score view.
            binding.name.text = leaderboardEntry.rank

            binding.score.text = leaderboardEntry.userName

            bindAvatar(leaderboardEntry)

            bindDivider()

            // The listener is reassigned on every bind, so a recycled view reports the entry it
            // now shows.
            itemView.setOnClickListener { onUserClicked(position, it) }
        }
    }
}
