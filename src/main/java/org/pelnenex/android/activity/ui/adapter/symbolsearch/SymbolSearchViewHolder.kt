/*
 * Fills one search-result row with symbol and title text, a spinner while the item is loading, and
 * an add/remove button whose icon shows whether the item is chosen. A tap on the button logs an
 * analytics event naming the action, then passes the item to the callback supplied by the adapter.
 */
package org.pelnenex.android.activity.ui.adapter.symbolsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.databinding.SymbolSearchItemBinding
import org.pelnenex.android.activity.model.symbol.SymbolSearchResultItem

class SymbolSearchViewHolder(private val binding: SymbolSearchItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SymbolSearchResultItem, onClickListener: (item: SymbolSearchResultItem) -> Unit) = with(binding) {
        secondaryText.text = item.symbol
        primaryText.text = item.title
        // Spinner and button are mutually exclusive: while isLoading is true the button is gone,
        // so a row in progress cannot be tapped again.
        progressBar.visibility = if (item.isLoading) View.VISIBLE else View.GONE
        plusButton.visibility = if (item.isLoading) View.GONE else View.VISIBLE
        plusButton.setImageResource(if (item.chosen) R.drawable.ic_check else R.drawable.ic_plus)
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows and not an earlier one.
        plusButton.setOnClickListener {
            handleClick(item, onClickListener, it)
        }
        binding
    }

    private fun handleClick(
        item: SymbolSearchResultItem,
        function: (item: SymbolSearchResultItem) -> Unit,
        it: View?
    ) {
        // The event name follows the state before the tap: a chosen item logs a removal and an
        // unchosen one an addition; the change itself is left to the callback.
        if(item.chosen){
            Analytics.logSearchPromptEvent("Clicked on Remove Symbol", null)
        }else{
            Analytics.logSearchPromptEvent("Clicked on Add Symbol", null)
        }
        function.invoke(item)
    }

    companion object {
        fun create(parent: ViewGroup): SymbolSearchViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Not attached to the parent here because RecyclerView adds the row itself.
            val binding = SymbolSearchItemBinding.inflate(layoutInflater, parent, false)
            return SymbolSearchViewHolder(binding)
        }
    }
}
