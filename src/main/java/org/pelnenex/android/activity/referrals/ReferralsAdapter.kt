/*
 * Shows paged referred users as rows of name, @username and date, and passes the username of a
 * tapped row to the listener given in the constructor. Each holder sends its position at click
 * time to the adapter, which looks up the user in the paged data.
 */
package org.pelnenex.android.activity.referrals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ItemReferralBinding
import org.pelnenex.android.activity.referrals.model.ReferredUser

class ReferralsAdapter(private val userNameClickedListener: (String) -> Unit) :
    PagingDataAdapter<ReferredUser, ReferralsAdapter.ReferralViewHolder>(DiffCallback) {

    override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) {
        // getItem returns null for a placeholder row, and that row is not bound.
        getItem(position)?.let { user ->
            holder.bind(user)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralViewHolder {
        val binding = ItemReferralBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ReferralViewHolder(binding, {
            handleUserNameClick(it)
        })
    }

    private fun handleUserNameClick(position: Int) {
        // The item is looked up at click time, so tapping a row whose item is not loaded does
        // nothing.
        getItem(position)?.let {
            userNameClickedListener(it.referralUserName)
        }
    }

    inner class ReferralViewHolder(
        private val binding: ItemReferralBinding,
        onItemClicked: (position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the row is clicked, not when the holder is made,
                // because holders are reused for different rows.
                onItemClicked(absoluteAdapterPosition)
            }
        }

        fun bind(referredUser: ReferredUser) {
            binding.apply {
                textTwo.text = referredUser.referralName
                textThree.text = "@${referredUser.referralUserName}"
                textOne.text = referredUser.referralDate
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ReferredUser>() {
        /**
         * Rows match by id, and a matched row is redrawn only when equals reports that its
         * contents changed.
         */
        override fun areItemsTheSame(oldItem: ReferredUser, newItem: ReferredUser): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ReferredUser, newItem: ReferredUser): Boolean {
            return oldItem == newItem
        }
    }
}
