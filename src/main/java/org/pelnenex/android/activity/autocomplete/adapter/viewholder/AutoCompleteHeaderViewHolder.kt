/*
 * Fills an autocomplete section header's title from a SearchSectionDomain. It prefers the literal
 * headerTitle, then the headerResource string, then empty text.
 */
package org.pelnenex.android.activity.autocomplete.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.AutocompleteHeaderItemBinding
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.util.extensions.orElseCompute

class AutoCompleteHeaderViewHolder(val binding: AutocompleteHeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Text is always assigned, so a recycled holder never keeps the previous section's title.
     */
    fun bind(data: SearchSectionDomain) {
        binding.titleText.text = data.headerTitle.orElseCompute {
            data.headerResource?.let { itemView.context.getText(it) }.orElseCompute { emptyText() }
        }
    }

    private fun emptyText(): CharSequence {
        return ""
    }

}
