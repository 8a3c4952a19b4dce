/*
 * Feeds the horizontal recently viewed carousel: each SearchRecentlyViewedDomain becomes one
 * RecentlyViewedPrefillItemViewHolder, and every holder shares the adapter's listener.
 */
package org.pelnenex.android.activity.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.RecentlyViewedPrefillItemBinding
import org.pelnenex.android.activity.search.adapter.viewholder.RecentlyViewedPrefillItemViewHolder
import org.pelnenex.android.activity.search.listeners.SearchItemListener
import org.pelnenex.android.activity.search.model.domain.SearchRecentlyViewedDomain

/**
 * Adapter class for binding recently viewed items to an adapter view.
 */
class SearchPrefillRecentlyViewedAdapter(
    private var listener: SearchItemListener?
) : RecyclerView.Adapter<RecentlyViewedPrefillItemViewHolder>() {

    private var data: List<SearchRecentlyViewedDomain>? = null

    override fun getItemCount(): Int {
        // Before setData is called the list is null, and the carousel reports zero items.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecentlyViewedPrefillItemViewHolder, position: Int) {
        // it[position] stays in range only while position is below the size that getItemCount
        // reported.
        data?.let { holder.bind(it[position]) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentlyViewedPrefillItemViewHolder {
        return RecentlyViewedPrefillItemViewHolder(
            RecentlyViewedPrefillItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )
    }

    /**
     * Sets new data in list
     */
    fun setData(data: List<SearchRecentlyViewedDomain>) {
        // Only stores the reference; no notify call is made here.
        this.data = data
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Existing holders keep their own listener reference; holders created after this get null.
        listener = null
    }
}
