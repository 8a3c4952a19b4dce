/*
 * Shows one tab row, either a trending holder or a latest-post holder, chosen by trendingLayout at
 * creation time. The trending holder is cached and reused, while a latest-post holder is inflated
 * fresh on each creation. Bind and recycle act only on the cached trending holder, and the
 * attached RecyclerView is remembered.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolStreamMessageLatestLayoutBinding
import org.pelnenex.android.activity.databinding.SymbolStreamMessageTrendingLatestLayoutBinding
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.listeners.TrendingSymbolFeedListener
import org.pelnenex.android.activity.symbol.feed.model.SymbolScreenConfigData
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.LatestPostViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.TrendingViewHolder

class TrendingAdapter: RecyclerView.Adapter<BaseStreamViewHolder>() {
    private var trendingViewHolder: TrendingViewHolder? = null
    private var latestPostViewHolder: LatestPostViewHolder? = null
    private var feedListener: TrendingSymbolFeedListener? = null
    private var navigationActions: NavigationActions? = null
    /**
     * Read when a holder is created. False builds the latest-post layout.
     */
    private var trendingLayout: Boolean = false
    private var recyclerView: RecyclerView? = null
    private var screenConfig: SymbolScreenConfigData? = null

    override fun getItemViewType(position: Int): Int {
        return SymbolPageItemsViewType.TAB_CELL.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStreamViewHolder {
        return if (trendingLayout) {
            // screenConfig must be non-null the first time a trending holder is built, because its
            // symbol is read with !!. A cached holder skips that read.
            trendingViewHolder ?: TrendingViewHolder(
                binding = SymbolStreamMessageTrendingLatestLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                symbol = screenConfig!!.symbol,
                feedListener = feedListener,
                navigationActions = navigationActions
            ).also { trendingViewHolder = it }
        } else {
            // Not reused: each call inflates a new binding and overwrites latestPostViewHolder.
            LatestPostViewHolder(
                binding = SymbolStreamMessageLatestLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                navigationActions = navigationActions
            ).also { latestPostViewHolder = it }
        }
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: BaseStreamViewHolder, position: Int) {
        // Only a trending holder gets a bind call. A latest-post holder stays as created.
        trendingViewHolder?.bindLabel()
    }

    override fun onViewRecycled(holder: BaseStreamViewHolder) {
        // Recycling reaches only the cached trending holder, whichever holder RecyclerView
        // actually passes in.
        trendingViewHolder?.onRecycled()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
