/*
 * View holder for an ad row in the watchlist. Binding only sets a click handler that passes the
 * ad's url to onUrlClick, and clicks do nothing when no listener was given.
 */
package org.pelnenex.android.activity.home.watchlistv2.adapter

import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.WatchlistGeminiAdBinding
import org.pelnenex.android.activity.home.watchlistv2.model.WatchlistViewItem
import org.pelnenex.android.activity.home.watchlistv2.viewholder.WatchlistItemViewHolder

class WatchlistGeminiAdViewHolder(
    private val binding: WatchlistGeminiAdBinding,
    private val watchlistItemListener: WatchlistItemViewHolder.WatchlistItemListener?
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(watchlistViewItem: WatchlistViewItem.GeminiAdItem) {
        itemView.setOnClickListener {
            watchlistItemListener?.onUrlClick(watchlistViewItem.geminiAd.url)
        }
    }
}
