/*
 * Displays a list of earnings-call event stream items, each bound together with one shared symbol.
 * updateItems replaces both the list and the symbol and redraws everything. onBindViewHolder hands
 * each holder its item and that symbol, and onViewRecycled lets the holder release its state. The
 * listener given at construction is passed into every holder when it is created.
 */
package org.pelnenex.android.activity.earningscall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EarningsCallCarouselItemBinding
import org.pelnenex.android.activity.earningscall.adapter.viewholders.EarningsCallCarouselItemViewHolder
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain

class EarningsCallCarouselAdapter(
    private var listener: EarningsCallCarouselListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until updateItems is first called, so getItemCount reports 0 and onBindViewHolder skips
     * binding.
     */
    private var items: List<EarningsCallEventStreamDomain>? = null
    private var symbol: String? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EarningsCallCarouselItemViewHolder(
            EarningsCallCarouselItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), listener
        )
    }

    fun updateItems(data: List<EarningsCallEventStreamDomain>, symbol: String?) {
        this.symbol = symbol
        items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items?.let {
            (holder as EarningsCallCarouselItemViewHolder).bind(it[position], symbol)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is EarningsCallCarouselItemViewHolder) {
            holder.recycle()
        }
    }

    /**
     * Callbacks implemented by the owner and forwarded to each item holder.
     */
    interface EarningsCallCarouselListener {
        fun onCarouselDismissed()
        fun onCarouselTapped()
        fun onSymbolClicked(symbol: String)
    }
}
