/*
 * Displays symbol search results in a RecyclerView, diffing each submitted list in the background
 * so only changed rows are rebound. Each row is created and filled by SymbolSearchViewHolder, and
 * the click callback given to the constructor is passed to every row as it is bound.
 */
package org.pelnenex.android.activity.ui.adapter.symbolsearch

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.pelnenex.android.activity.model.symbol.SymbolSearchResultItem

class SymbolSearchAdapter(private val itemClickListener: (item: SymbolSearchResultItem) -> Unit) : ListAdapter<SymbolSearchResultItem, SymbolSearchViewHolder>(AsyncDifferConfig.Builder(DIFF_CALLBACK).build()) {

    private companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SymbolSearchResultItem>() {
            // Rows count as the same entry when their symbol matches, so a change in chosen or
            // loading state updates that row in place instead of removing and re-inserting it.
            override fun areItemsTheSame(oldItem: SymbolSearchResultItem, newItem: SymbolSearchResultItem): Boolean = oldItem.symbol == newItem.symbol
            override fun areContentsTheSame(oldItem: SymbolSearchResultItem, newItem: SymbolSearchResultItem): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolSearchViewHolder {
        return SymbolSearchViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: SymbolSearchViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, itemClickListener)
    }

}
