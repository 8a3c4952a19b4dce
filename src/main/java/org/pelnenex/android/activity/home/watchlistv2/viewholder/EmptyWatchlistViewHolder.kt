/*
 * Holds the empty-watchlist row and forwards taps on its container to an optional listener; taps
 * do nothing until bindClickListener is called.
 */
package org.pelnenex.android.activity.home.watchlistv2.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EmptyWatchlistLayoutBinding

class EmptyWatchlistViewHolder(
    private val binding: EmptyWatchlistLayoutBinding,
    private val listener: EmptyWatchlistListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null listener makes the tap a no-op.
     */
    private fun onEmptyButtonClick(view: View) {
        listener?.onEmptyWatchlistClick()
    }

    fun bindClickListener() {
        binding.container.setOnClickListener(::onEmptyButtonClick)
    }
}
