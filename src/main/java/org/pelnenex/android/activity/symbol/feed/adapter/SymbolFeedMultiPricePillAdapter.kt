/*
 * Shows price pills and refreshes single pills in place. setPrices stores the list without
 * notifying, so the caller must start a redraw. setListener must come before holders are created,
 * because each holder gets the listener only in onCreateViewHolder. updatePrice sends the new item
 * as a payload, which the three-argument onBindViewHolder turns into a label-only rebind; the
 * stored list is not changed by it.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolFeedMultiPricePillItemBinding
import org.pelnenex.android.activity.symbol.feed.listeners.MultiPriceListener
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolFeedMultiPricePillViewHolder

class SymbolFeedMultiPricePillAdapter() :
    RecyclerView.Adapter<SymbolFeedMultiPricePillViewHolder>() {

    private var prices: List<MessageMultiPriceItem>? = null
    private var listener: MultiPriceListener? = null

    override fun getItemCount(): Int {
        return prices?.size ?: 0
    }

    override fun onBindViewHolder(holder: SymbolFeedMultiPricePillViewHolder, position: Int) {
        prices?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun onBindViewHolder(
        holder: SymbolFeedMultiPricePillViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no list set, nothing is bound, not even a payload.
        prices ?: return
        if (payloads.isNotEmpty()) {
            // If several payloads are queued for one row, only the last one is applied.
            holder.bindPriceLabel(payloads.last() as MessageMultiPriceItem)
            return
        }
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SymbolFeedMultiPricePillViewHolder {
        val binding =
            SymbolFeedMultiPricePillItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return SymbolFeedMultiPricePillViewHolder(binding, listener)
    }

    fun setPrices(prices: List<MessageMultiPriceItem>?) {
        this.prices = prices
    }

    fun setListener(multiPriceListener: MultiPriceListener?) {
        this.listener = multiPriceListener
    }

    fun updatePrice(index: Int, price: MessageMultiPriceItem) {
        val itemCount = prices?.size ?: 0
        // Indices outside the list are dropped; with a null list itemCount is 0, so every update
        // is ignored.
        if (index >= 0 && index < itemCount)
            notifyItemChanged(index, price)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // After this, setListener must run again before new holders are created, or they get a
        // null listener.
        listener = null
    }
}
