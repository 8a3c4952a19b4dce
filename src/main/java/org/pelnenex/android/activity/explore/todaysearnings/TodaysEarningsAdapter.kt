/*
 * Shows today's earnings as a RecyclerView list with one header row at position 0 followed by one
 * row per earnings item, so every item index is shifted by one. The data is a single nullable
 * domain snapshot. updateDomain swaps the snapshot and picks a change notification from the row
 * counts before and after. updateItem replaces one symbol's entry and refreshes only that row.
 * Header and item clicks go to the listener, which clear() nulls along with the data.
 */
package org.pelnenex.android.activity.explore.todaysearnings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.databinding.TodaysEarningsHeaderBinding
import org.pelnenex.android.activity.databinding.TodaysEarningsItemBinding
import org.pelnenex.android.activity.explore.listeners.TodaysEarningsAdapterListenerCallback

class TodaysEarningsAdapter(
    private var listener: TodaysEarningsAdapterListenerCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null domain counts the same as an empty list: zero rows, header included.
     */
    private var domain: TodaysEarningsDomain? = null

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Position 0 is the header only while there are rows at all, because getItemCount returns 0
     * for an empty list.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = TodaysEarningsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EarningsHeaderViewHolder(binding)
            }
            else -> {
                val binding = TodaysEarningsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EarningsItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EarningsHeaderViewHolder -> {
                val todaysEarningsSize = domain?.todaysEarnings?.size ?: 0
                holder.bind(todaysEarningsSize)
            }
            is EarningsItemViewHolder -> {
                // Position 0 is the header, so items are shifted by one
                val earningsItem = domain?.todaysEarnings?.getOrNull(position - 1)
                earningsItem?.let { holder.bind(it) }
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is items plus the header when any exist, else 0 so the header is hidden too;
        // for example, 3 earnings give 4 rows.
        val hasEarnings = domain?.hasEarnings() == true
        return when {
            hasEarnings -> domain?.todaysEarnings?.size?.plus(1) ?: 0
            else -> 0
        }
    }

    fun updateDomain(data: TodaysEarningsDomain?) {

        // The old count must be read before domain is replaced, since itemCount is derived from
        // domain.
        val previousTotalCount = itemCount

        domain = data

        val newTotalCount = itemCount

        // For example, 0 to 4 rows inserts 4, 4 to 0 removes 4, 4 to 6 refreshes everything, and 4
        // to 4 rebinds rows 0 through 3.
        when {
            previousTotalCount == 0 && newTotalCount > 0 ->
                notifyItemRangeInserted(0, newTotalCount)
            previousTotalCount > 0 && newTotalCount == 0 ->
                notifyItemRangeRemoved(0, previousTotalCount)
            previousTotalCount != newTotalCount -> notifyDataSetChanged()
            else -> notifyItemRangeChanged(0, newTotalCount)
        }
    }

    /**
     * Drops the listener and data without notifying the RecyclerView; later clicks become no-ops
     * through the null-safe listener calls.
     */
    fun clear() {
        listener = null
        domain = null
    }


    /**
     * Does nothing without a domain. Every item with the matching symbol is replaced, but only the
     * first match's row is notified. Index 2 maps to row 3 because of the header.
     */
    fun updateItem(symbol: String, updatedEarningsItem: TodaysEarningsItem) {
        domain?.let { currentDomain ->
            val updatedList = currentDomain.todaysEarnings.map { item ->
                if (item.symbol == symbol) updatedEarningsItem else item
            }
            domain = currentDomain.copy(todaysEarnings = updatedList)
            val index = updatedList.indexOfFirst { it.symbol == symbol }
            if (index != -1) notifyItemChanged(index + 1)
        }
    }

    inner class EarningsHeaderViewHolder(
        private val binding: TodaysEarningsHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemCount: Int) {
            // The click listener is set on each bind, replacing any earlier one on a recycled
            // holder.
            binding.viewMore.setOnClickListener { view ->
                onHeaderClicked(view)
            }
        }
        private fun onHeaderClicked(view: View) {
            listener?.onViewMoreClick()
        }
    }

    inner class EarningsItemViewHolder(
        private val binding: TodaysEarningsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(earningsItem: TodaysEarningsItem) {
            binding.symbol.text = earningsItem.symbol
            binding.companyName.text = earningsItem.companyName
            binding.currentPrice.text = earningsItem.currentPrice
            binding.priceChangeText.text = earningsItem.priceChangeText
            // priceChangeColor is a color resource id, resolved here against the item view's
            // context.
            binding.priceChangeText.setTextColor(
                ContextCompat.getColor(itemView.context, earningsItem.priceChangeColor)
            )
            // The lambda captures this bind's item, so a recycled row reports its current symbol.
            binding.root.setOnClickListener { v ->
                onItemClicked(earningsItem, v)
            }
        }
        private fun onItemClicked(earningsItem: TodaysEarningsItem, view: View) {
            listener?.onSymbolClick(earningsItem.symbol)
        }
    }
    interface TodaysEarningsAdapterListener
}
