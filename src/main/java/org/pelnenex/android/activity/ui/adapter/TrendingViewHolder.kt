/*
 * Holds a trending section whose horizontal RecyclerView is driven by its own
 * TrendingHorizontalAdapter. The crypto theme flag comes in through the constructor, while bind
 * passes the click listener, wrapped in a WeakReference, and the live-event flag on to the
 * adapter's configure. The view holder also exposes the empty-state layout, rankings icon and
 * filter label for the caller to manage.
 */
package org.pelnenex.android.activity.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.ui.adapter.TrendingHorizontalAdapter.TrendingHorizontalAdapterClickListener

class TrendingViewHolder(itemView: View, private val cryptoThemeEnabled: Boolean) : RecyclerView.ViewHolder(itemView) {

    private var listenerRef: WeakReference<TrendingHorizontalAdapterClickListener>? = null

    /**
     * Public so callers can reach the adapter directly, for example to refresh single cards.
     */
    val adapter = TrendingHorizontalAdapter()
    private val rootView: View = itemView
    private val titleView: TextView = rootView.findViewById(R.id.title)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val noTrendingLayout: RelativeLayout = rootView.findViewById(R.id.noTrendingLayout)
    val rankingsView: ImageView = rootView.findViewById(R.id.rankings)
    private val disclosureView: ImageView = rootView.findViewById(R.id.ivDisclosure)
    val filterView: TextView = rootView.findViewById(R.id.filterTextView)

    /**
     * Change animations are turned off so refreshing a card's price updates it in place without a
     * crossfade.
     */
    init {
        recyclerView.adapter = adapter
        // Horizontal and not reversed, so cards run left to right from the first symbol.
        recyclerView.layoutManager =
            WrapContentLinearLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)

        disclosureView.setOnClickListener {
            onDisclosureClick(it)
        }

        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun onDisclosureClick(view: View) {
    }

    fun setListener(listener: WeakReference<TrendingHorizontalAdapterClickListener>) {
        listenerRef = listener
    }

    /**
     * Call this before the cards are tapped; until then the adapter has no listener and taps do
     * nothing.
     */
    fun bind(listener: TrendingHorizontalAdapterClickListener, isWatchlistTrendingLiveEventIndicatorEnabled: Boolean) {
        adapter.configure(WeakReference(listener), isWatchlistTrendingLiveEventIndicatorEnabled, cryptoThemeEnabled)
    }

    fun setFilterVisible(isVisible: Boolean) {
        // GONE removes the filter label from layout rather than leaving an empty space.
        filterView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

}
