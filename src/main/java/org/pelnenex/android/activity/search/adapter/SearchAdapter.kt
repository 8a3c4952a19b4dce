/*
 * Drives the main search list, where each row is one SearchSectionDomain and its sectionType picks
 * the layout. The type's ordinal serves as the view type and is turned back into the enum in
 * onCreateViewHolder; onBindViewHolder then casts to the matching holder, so the two when blocks
 * must stay in step. submitSections replaces the whole list and redraws everything, while
 * updateItemAction replaces it and redraws a single row. The shared SearchItemListener goes to
 * every holder except the header one.
 */
package org.pelnenex.android.activity.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.RecentlyViewedPrefillCarouselLayoutBinding
import org.pelnenex.android.activity.databinding.SearchPeopleItemBinding
import org.pelnenex.android.activity.databinding.SearchSectionHeaderItemBinding
import org.pelnenex.android.activity.databinding.SearchTickerItemBinding
import org.pelnenex.android.activity.search.adapter.viewholder.RecentlyViewedPrefillViewHolder
import org.pelnenex.android.activity.search.adapter.viewholder.SearchPeopleViewHolder
import org.pelnenex.android.activity.search.adapter.viewholder.SearchSectionHeaderViewHolder
import org.pelnenex.android.activity.search.adapter.viewholder.SearchTickerViewHolder
import org.pelnenex.android.activity.search.listeners.SearchItemListener
import org.pelnenex.android.activity.search.model.SearchSectionType
import org.pelnenex.android.activity.search.model.domain.SearchItemActionDomain
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain

class SearchAdapter(
    searchItemListener: SearchItemListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable and mutable so that onDetachedFromRecyclerView can drop it; holders created after
     * that receive null.
     */
    private var listener: SearchItemListener? = searchItemListener
    private var sections: List<SearchSectionDomain> = emptyList()

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * Using the enum ordinal as the view type lets onCreateViewHolder recover the type with
     * SearchSectionType.entries[viewType]; because both sides read the same enum, reordering its
     * constants keeps them consistent.
     */
    override fun getItemViewType(position: Int): Int {
        return sections[position].sectionType.ordinal
    }

    fun submitSections(sectionItems: List<SearchSectionDomain>) {
        sections = sectionItems
        notifyDataSetChanged()
    }

    /**
     * Swaps in the whole list carried by the action domain but rebinds only the itemChanged
     * position, so the new list is expected to match the old one at every other position.
     */
    fun updateItemAction(updateDomain: SearchItemActionDomain) {
        sections = updateDomain.searchSectionDomain
        notifyItemChanged(updateDomain.itemChanged)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val domain = sections[position]
        // The casts hold only because onCreateViewHolder builds the holder class that matches this
        // same section type.
        when (domain.sectionType) {
            SearchSectionType.SECTION_RECENTLY_VIEWED -> (holder as RecentlyViewedPrefillViewHolder).bind(
                domain
            )
            SearchSectionType.SECTION_HEADER -> (holder as SearchSectionHeaderViewHolder).bind(domain)
            SearchSectionType.SECTION_TICKER -> (holder as SearchTickerViewHolder).bind(domain)
            SearchSectionType.SECTION_PEOPLE -> (holder as SearchPeopleViewHolder).bind(domain)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (SearchSectionType.entries[viewType]) {
            SearchSectionType.SECTION_RECENTLY_VIEWED -> RecentlyViewedPrefillViewHolder(
                RecentlyViewedPrefillCarouselLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
            SearchSectionType.SECTION_HEADER -> SearchSectionHeaderViewHolder(
                SearchSectionHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            SearchSectionType.SECTION_TICKER -> SearchTickerViewHolder(
                SearchTickerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
            SearchSectionType.SECTION_PEOPLE -> SearchPeopleViewHolder(
                SearchPeopleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Holders already built keep the listener they were given; only holders created later get
        // null.
        listener = null
    }
}
