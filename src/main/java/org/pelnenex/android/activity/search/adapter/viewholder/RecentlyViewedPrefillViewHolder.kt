/*
 * Hosts the horizontal recently viewed carousel inside a search row, attaching one
 * SearchPrefillRecentlyViewedAdapter and a horizontal layout manager to the nested list once, when
 * the holder is built.
 */
package org.pelnenex.android.activity.search.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.RecentlyViewedPrefillCarouselLayoutBinding
import org.pelnenex.android.activity.search.adapter.SearchPrefillRecentlyViewedAdapter
import org.pelnenex.android.activity.search.listeners.SearchItemListener
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain

/**
 * ViewHolder class for recently viewed data.
 */
class RecentlyViewedPrefillViewHolder(
    private val binding: RecentlyViewedPrefillCarouselLayoutBinding,
    private val listener: SearchItemListener?
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Built once per holder with the outer listener, so every carousel item reports to the same
     * SearchItemListener.
     */
    private val adapter: SearchPrefillRecentlyViewedAdapter =
        SearchPrefillRecentlyViewedAdapter(listener)

    init {
        binding.carouselList.adapter = adapter
        binding.carouselList.layoutManager = LinearLayoutManager(
            itemView.context,
            RecyclerView.HORIZONTAL,
            false
        )
    }

    /**
     * A null prefill leaves the nested adapter's current list in place.
     */
    fun bind(data: SearchSectionDomain) {
        // Binds data to the recently viewed data list
        data.prefill?.let { adapter.setData(it) }
    }
}
