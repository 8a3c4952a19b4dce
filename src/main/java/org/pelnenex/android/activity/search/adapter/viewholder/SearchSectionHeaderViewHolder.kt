/*
 * Sets a section header title from headerTitle. It falls back to the text of headerResource and
 * then to emptyText(), so every bind overwrites the title a recycled header had before.
 */
package org.pelnenex.android.activity.search.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SearchSectionHeaderItemBinding
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SearchSectionHeaderViewHolder(private val binding: SearchSectionHeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SearchSectionDomain) {
        binding.titleText.text = data.headerTitle orElseCompute {
                resolveTitle(data)
            }
    }

    private fun resolveTitle(data: SearchSectionDomain) =
        data.headerResource?.let { itemView.context.getText(it) } orElseCompute {
                emptyText()
            }

    private fun emptyText() = ""
}
