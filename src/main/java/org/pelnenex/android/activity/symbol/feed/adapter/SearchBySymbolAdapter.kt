/*
 * Lists symbols as radio buttons and tracks one selected position, which starts at the first row.
 * When the user checks a row, its position is stored and passed back to the adapter. The adapter
 * then redraws every row, so only the row that matches selectedPosition stays checked.
 * getSelectedSymbol reads the current choice and returns null when the stored position is -1, the
 * list is unset, or the list is shorter than the position.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SearchBySymbolDialogListItemBinding
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

class SearchBySymbolAdapter : RecyclerView.Adapter<SearchBySymbolAdapter.SearchBySymbolViewHolder>() {

    private var symbols: List<SymbolDomain>? = null

    /**
     * Zero preselects the first symbol; getSelectedSymbol treats -1 as no selection.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int = symbols?.size ?: 0

    fun getSelectedSymbol(): SymbolDomain? =
        if (selectedPosition == -1) null else symbols?.getOrNull(selectedPosition)

    override fun onBindViewHolder(holder: SearchBySymbolViewHolder, position: Int) {
        symbols?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBySymbolViewHolder {
        val binding: SearchBySymbolDialogListItemBinding = SearchBySymbolDialogListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Redrawing all rows clears the check on the previously chosen button, because bind
        // recomputes isChecked from selectedPosition for each row.
        return SearchBySymbolViewHolder(binding) {
            selectedPosition = it
            notifyDataSetChanged()
        }
    }

    fun setSymbols(symbolList: List<SymbolDomain>) {
        symbols = symbolList
        notifyDataSetChanged()
    }

    inner class SearchBySymbolViewHolder(
        private val binding: SearchBySymbolDialogListItemBinding,
        private val onSymbolSelected: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(symbolDomain: SymbolDomain) {
            binding.radioButton.apply {
                text = context.getString(R.string.radio_symbol_search_filter, symbolDomain.displaySymbol)
                isChecked = bindingAdapterPosition == selectedPosition
                // Only a change to checked is acted on; unchecking is ignored because the full
                // redraw already sets every other row.
                setOnCheckedChangeListener { compoundButton, isChecked ->
                    if (compoundButton != this || !isChecked) return@setOnCheckedChangeListener
                    selectedPosition = bindingAdapterPosition
                    onSymbolSelected?.invoke(bindingAdapterPosition)
                }
            }
        }
    }
}
