package org.pelnenex.android.activity.ui.adapter.symbolsearch

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.pelnenex.android.activity.model.symbol.SymbolSearchResultItem

class SymbolSearchAdapter protected constructor() : ListAdapter<SymbolSearchResultItem, SymbolSearchViewHolder>(null as AsyncDifferConfig<SymbolSearchResultItem>?) {

    private lateinit var itemClickListener : (item: SymbolSearchResultItem) -> Unit

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolSearchViewHolder {
        return SymbolSearchViewHolder.create(parent)
    }

    /**
     * The handler is passed on every bind, so a recycled row acts on the item now at its position.
     */
    override fun onBindViewHolder(holder: SymbolSearchViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, itemClickListener)
    }

}
