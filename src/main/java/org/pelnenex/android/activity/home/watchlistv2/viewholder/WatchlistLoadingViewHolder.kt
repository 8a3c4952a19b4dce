/*
 * Holds the shimmer layout shown while the watchlist loads; show only makes its root view visible
 * through the shared extension.
 */
package org.pelnenex.android.activity.home.watchlistv2.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.WatchlistShimmerLayoutBinding
import org.pelnenex.android.activity.util.extensions.show

class WatchlistLoadingViewHolder(private val binding: WatchlistShimmerLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun show() {
        binding.root.show()
    }
}
