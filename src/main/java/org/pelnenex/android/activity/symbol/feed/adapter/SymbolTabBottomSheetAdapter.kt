/*
 * Shows tab options as menu rows, with a check icon on the selected one. A click first reports the
 * option's state to the listener and then runs the optional item callback, always in that order.
 * The callback is read at bind time, so setItemClickCallback redraws every row to hand it to the
 * existing holders.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.FilterMenuItemBinding
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState

class SymbolTabBottomSheetAdapter(
        private val items: List<SymbolTabOption>,
        private val listener: SymbolTabBottomSheetListener?
) : RecyclerView.Adapter<SymbolTabBottomSheetAdapter.SymbolTabViewHolder>() {

    private var itemClickCallback: (() -> Unit)? = null

    fun setItemClickCallback(value: (() -> Unit)?) {
        itemClickCallback = value
        notifyDataSetChanged()
    }

    interface SymbolTabBottomSheetListener {

        fun onSymbolTabSelected(state: SymbolFeedTabUiState)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolTabViewHolder {
        val binding = FilterMenuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return SymbolTabViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SymbolTabViewHolder, position: Int) {
        holder.bind(items[position], itemClickCallback)
    }

    class SymbolTabViewHolder(
            private val binding: FilterMenuItemBinding,
            private val listener: SymbolTabBottomSheetListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SymbolTabOption, onItemClick: (() -> Unit)?) {
            binding.labelText.apply {
                // Set on every bind so a recycled row always comes back enabled.
                isEnabled = true
                text = item.label
            }
            // GONE rather than INVISIBLE, so unselected rows take no space for the icon.
            binding.iconImage.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                listener?.onSymbolTabSelected(item.state)
                onItemClick?.invoke()
            }
        }
    }
}
