/*
 * Shows contract specs as label/value rows. ListAdapter diffs each submitted list with
 * FundamentalItemsDiffUtilCallback, so rows are matched by label and only changed ones are
 * rebound.
 */
package org.pelnenex.android.activity.symbol.fundamentals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ContractSpecsListItemBinding
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalItem

/**
 * One label/value cell per contract spec of a futures symbol.
 */
class ContractSpecsAdapter :
    ListAdapter<FundamentalItem, ContractSpecsAdapter.ContractSpecViewHolder>(FundamentalItemsDiffUtilCallback()) {

    /**
     * The row is inflated unattached (false) because RecyclerView adds it itself. viewType is
     * ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractSpecViewHolder =
        ContractSpecViewHolder(ContractSpecsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContractSpecViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ContractSpecViewHolder(private val binding: ContractSpecsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FundamentalItem) {
            binding.labelView.text = item.label
            // When a spannable is set, it replaces the plain value.
            binding.valueView.text = item.spannable ?: item.value
        }
    }
}
