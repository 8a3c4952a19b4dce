/*
 * Shows today's earnings as one row, and nests a second list of the individual items inside that
 * row. The row exists only while the stored domain reports earnings. setData, updateItem and clear
 * change the stored domain, then compare the row count before and after to choose one insert,
 * remove or change notification for position 0. Each bind hands the domain's item list to the
 * nested TodaysEarningsItemsAdapter. The nested adapter gets the listener when a holder is built,
 * while the view-all click reads this adapter's field at click time.
 */
package org.pelnenex.android.activity.explore.todaysearnings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.TodaysEarningsComponentBinding
import org.pelnenex.android.activity.explore.listeners.TodaysEarningsAdapterListenerCallback
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsDomain
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsItem
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class TodaysEarningsAdapter(private var listener: TodaysEarningsAdapterListenerCallback?) :
    RecyclerView.Adapter<TodaysEarningsAdapter.TodaysEarningsViewHolder>() {

    /**
     * Null until setData is called; a non-null domain still yields no row unless its hasEarnings
     * is true.
     */
    private var earningsDomain: TodaysEarningsDomain? = null

    override fun getItemCount() = if (earningsDomain?.hasEarnings == true) 1 else 0

    override fun onBindViewHolder(holder: TodaysEarningsViewHolder, position: Int) {
        earningsDomain?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TodaysEarningsViewHolder {
        val binding =
            TodaysEarningsComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TodaysEarningsViewHolder(binding)
    }

    fun clear() {
        listener = null
        // The count is read before the domain is dropped, so a removal is reported only when a row
        // was showing; clearing an empty adapter sends nothing.
        val oldCount = itemCount
        earningsDomain = null
        if (oldCount == 1) notifyItemRemoved(0)
    }

    fun setData(data: TodaysEarningsDomain?) {
        // Going from a domain with earnings to null gives 1 then 0 and removes row 0; 1 then 1
        // refreshes it, and 0 then 0 sends nothing.
        val itemCount = getItemCount()
        earningsDomain = data
        val updatedItemCount = getItemCount()
        when {
            itemCount == 0 && updatedItemCount > 0 -> {
                notifyItemInserted(0)
            }
            itemCount > 0 && updatedItemCount == 0 -> {
                notifyItemRemoved(0)
            }
            updatedItemCount > 0 -> {
                notifyItemChanged(0)
            }
        }
    }

    fun updateItem(updatedEarningsItem: TodaysEarningsItem, symbol: String) {
        // Every item with a matching symbol is replaced, not only the first; with no stored domain
        // the call does nothing.
        earningsDomain?.let { v ->
            val items = v.todaysEarnings.map {
                if (it.symbol == symbol) {
                    updatedEarningsItem
                } else {
                    it
                }
            }
            earningsDomain = v.copy(todaysEarnings = items)
            if (getItemCount() > 0) notifyItemChanged(0)
        }
    }

    inner class TodaysEarningsViewHolder(private val binding: TodaysEarningsComponentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var itemsAdapter: TodaysEarningsItemsAdapter? = null

        init {
            // Made once per holder, the nested adapter keeps the listener value it had at this
            // moment.
            itemsAdapter = TodaysEarningsItemsAdapter(listener)
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
            binding.recyclerView.adapter = itemsAdapter
            binding.recyclerView.isNestedScrollingEnabled = false
        }

        private fun onViewClicked(view: View) {
            listener?.onViewAllClicked()
        }

        fun bind(data: TodaysEarningsDomain) {
            binding.apply {
                // Reassigned on each bind; after clear the click reaches no listener.
                iconImage.setOnClickListener(::onViewClicked)

                // An empty list is still passed on so the nested adapter drops its old rows,
                // though the list is then hidden.
                itemsAdapter?.setItems(data.todaysEarnings)
                if (data.todaysEarnings.isNotEmpty()) {
                    binding.recyclerView.show()
                } else {
                    binding.recyclerView.hide()
                }
                // The legend is only shown when at least one item has a known earnings time
                if (data.todaysEarnings.none { it.earningsTime != null } || data.todaysEarnings.isEmpty()) {
                    binding.legendBinding.root.hide()
                } else {
                    binding.legendBinding.root.show()
                }
            }
        }
    }
}
