/*
 * Binds a SearchSectionDomain user into a people row with username, name, avatar and two badges.
 * The whole row is hidden when the section has no user.
 */
package org.pelnenex.android.activity.autocomplete.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.AutocompletePeopleItemBinding
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class AutoCompletePeopleViewHolder(val binding: AutocompletePeopleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SearchSectionDomain) {
        // apply returns the user itself, so the orElseCompute fallback below is what handles a
        // null user by hiding the row.
        data.user?.apply {
            // The row is shown again on each bind, since a recycled holder may have been hidden
            // for a user-less section.
            itemView.show()
            binding.usernameText.text = username
            binding.nameText.text = name
            binding.avatar.setImageURI(avatarUrl)
            // Both branches set the badge state, so a recycled row cannot carry a badge over from
            // its previous user.
            if (official) {
                binding.officialBadge.show()
            } else {
                binding.officialBadge.hide()
            }

            if (companyRepresentative) {
                binding.representativeBadge.show()
            } else {
                binding.representativeBadge.hide()
            }
        }.orElseCompute { itemView.hide() }
    }

}
