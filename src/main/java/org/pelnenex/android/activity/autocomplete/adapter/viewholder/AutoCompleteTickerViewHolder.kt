/*
 * Binds a SearchSectionDomain ticker into a row showing the display symbol, title and logo. The
 * row is hidden when the section holds no ticker.
 */
package org.pelnenex.android.activity.autocomplete.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.AutocompleteTickerItemBinding
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class AutoCompleteTickerViewHolder(val binding: AutocompleteTickerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SearchSectionDomain) {
        data.ticker?.apply {
            // The row is shown again on every bind, since a recycled holder may have been hidden
            // by a ticker-less section.
            itemView.show()
            binding.symbol.text = symbolDisplay
            binding.name.text = title
            binding.avatar.setImageURI(logoUrl)
        }.orElseCompute { itemView.hide() }
    }
}
