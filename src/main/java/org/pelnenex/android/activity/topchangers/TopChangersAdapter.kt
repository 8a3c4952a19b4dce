/*
 * Shows a ranked list of top-changing symbols in a RecyclerView and passes row taps to the two
 * callbacks supplied by the caller. Each view holder keeps the item it last bound, and its click
 * handlers, set once at creation, act on that item. Watchlist state lives in each item's
 * watchlistDrawable: the caller receives a watchlist tap, then calls markInWatchlist or
 * markNotInWatchlist with the position to switch the icon and redraw that row.
 */
package org.pelnenex.android.activity.topchangers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.NewRankingItemBinding
import org.pelnenex.android.activity.topchangers.domain.TopChangersDomain

class TopChangersAdapter(
    private val symbolClickListener: (String) -> Unit,
    private val watchlistListener: (String, Boolean, Int) -> Unit
) : RecyclerView.Adapter<TopChangersAdapter.TopChangersViewHolder>() {

    private var items = listOf<TopChangersDomain>()

    /**
     * A null list is ignored and the current rows stay; any non-null list, even an empty one,
     * replaces them and redraws every row.
     */
    fun updateItems(newData: List<TopChangersDomain>?) {
        if (newData != null) {
            items = newData
            notifyDataSetChanged()
        }
    }

    /**
     * Out-of-range positions, such as NO_POSITION (-1), are ignored; the item is changed in place,
     * so the list object passed to updateItems sees the new drawable too.
     */
    fun markInWatchlist(position: Int) {
        if (position in items.indices) {
            items[position].watchlistDrawable = R.drawable.added_to_watchlist
            notifyItemChanged(position)
        }
    }

    fun markNotInWatchlist(position: Int) {
        if (position in items.indices) {
            items[position].watchlistDrawable = R.drawable.add_to_watchlist
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TopChangersViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopChangersViewHolder {
        val binding = NewRankingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TopChangersViewHolder(binding, symbolClickListener, watchlistListener)
    }

    class TopChangersViewHolder(
        private val binding: NewRankingItemBinding,
        private val symbolClickListener: (String) -> Unit,
        private val watchlistListener: (String, Boolean, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private var item: TopChangersDomain? = null

        init {
            binding.symbolText.setOnClickListener { onSymbolClick(it) }
            binding.watchlistButton.setOnClickListener { onWatchlistClick(it) }
        }

        private fun onSymbolClick(view: View) {
            item?.let { item ->
                symbolClickListener.invoke(item.symbol)
            }
        }

        private fun onWatchlistClick(view: View) {
            item?.let { item ->
                val isAdd = item.watchlistDrawable == R.drawable.added_to_watchlist
                // bindingAdapterPosition can be NO_POSITION while a row is being removed; the mark
                // methods skip that value.
                watchlistListener.invoke(item.symbol, isAdd, bindingAdapterPosition)
            }
        }

        fun bind(data: TopChangersDomain) {
            item = data

            binding.rankText.text = data.rank.toString()
            binding.symbolText.text = data.symbolText
            binding.nameText.text = data.name
            binding.percentText.text = data.percentChange.toString()
            // changeColor is used as a color resource id and resolved through the view's context.
            binding.percentText.setTextColor(binding.percentText.context.getColor(data.changeColor))
            binding.lastPriceText.text = data.lastPrice
            binding.watchlistButton.setBackgroundResource(data.watchlistDrawable)
        }
    }
}
