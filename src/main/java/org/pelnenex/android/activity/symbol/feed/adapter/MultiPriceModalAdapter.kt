/*
 * Shows a list of price items and refreshes single rows from socket updates. setPrices replaces
 * the whole list and redraws every row. updatePriceItem swaps in the update's list and notifies
 * one position with the new item as a payload, which the three-argument onBindViewHolder turns
 * into a partial rebind. Each view holder gets the listener when it is created, and the adapter
 * drops its own reference when it leaves its RecyclerView.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.MultiPriceDetailItemBinding
import org.pelnenex.android.activity.symbol.feed.listeners.MultiPriceDialogListener
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.symbol.feed.model.MultiPriceDetailDialogSocketDomain
import org.pelnenex.android.activity.symbol.feed.viewholder.MultiPriceModalViewHolder

class MultiPriceModalAdapter(
    private var prices: List<MessageMultiPriceItem>,
    private var listener: MultiPriceDialogListener?
) :
    RecyclerView.Adapter<MultiPriceModalViewHolder>() {

    override fun getItemCount(): Int {
        return prices.size
    }

    override fun onBindViewHolder(holder: MultiPriceModalViewHolder, position: Int) {
        holder.bind(prices[position])
    }

    override fun onBindViewHolder(
        holder: MultiPriceModalViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // When several payloads are queued for one row, only the last item is applied, so the
            // most recent update wins; a payload of any other type would throw a
            // ClassCastException here.
            holder.bindChangeInfo(payloads.last() as MessageMultiPriceItem)
            return
        }
        // No payload means a full bind, as after setPrices.
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiPriceModalViewHolder {
        val binding = MultiPriceDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MultiPriceModalViewHolder(binding, listener)
    }

    fun setPrices(prices: List<MessageMultiPriceItem>) {
        this.prices = prices
        notifyDataSetChanged()
    }

    fun updatePriceItem(data: MultiPriceDetailDialogSocketDomain) {
        // A null updateIndex skips the update entirely and keeps the old list; an index past the
        // end of the new list would throw from prices[it].
        data.updateIndex?.let {
            prices = data.prices
            notifyItemChanged(it, prices[it])
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        listener = null
    }
}
