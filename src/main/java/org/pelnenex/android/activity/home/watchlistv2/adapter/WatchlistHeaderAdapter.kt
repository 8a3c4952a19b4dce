/*
 * A one-row adapter for the watchlist header that tracks whether the header is loading, failed, or
 * loaded with filter and sort options. Each state setter records the state and pushes it straight
 * to the cached holder if one exists, and onBindViewHolder replays the recorded state onto a bound
 * holder. It starts out loading, so a holder bound before any data shows the loading view.
 */
package org.pelnenex.android.activity.home.watchlistv2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.WatchlistHeaderItemBinding
import org.pelnenex.android.activity.home.customviews.watchlist.model.SortOption
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistSortDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.watchlistv2.viewholder.WatchlistHeaderViewHolder
import timber.log.Timber

class WatchlistHeaderAdapter(private  var headerListener: WatchlistHeaderViewHolder.WatchlistHeaderListener?
    ) : RecyclerView.Adapter<WatchlistHeaderViewHolder>() {
    /**
     * Created once by onCreateViewHolder and returned again on every later call.
     */
    private var viewHolder: WatchlistHeaderViewHolder? = null

    /**
     * Null until updateHeader first sets them; showLoading and showError leave them as they were.
     */
    private var filterOptions: List<FilterDomainItem>? = null
    private var sortOptions: List<WatchlistSortDomainItem>? = null
    private var shouldShowFilterOptions: Boolean? = null
    private var hasError: Boolean = false
    private var isLoading = true

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Clears the stored listener only; a holder already created keeps the listener it was given.
     */
    fun releaseListener() {
        headerListener = null
    }

    /**
     * The loading check wins over the error flag, and only a loaded, error-free state draws the
     * stored options.
     */
    override fun onBindViewHolder(holder: WatchlistHeaderViewHolder, position: Int) {
        Timber.tag("WatchlistHeaderAdapter").i("onBindViewHolder")
        if (!isLoading) {
            if (hasError) {
                holder.hideFilters()
            } else {
                holder.updateHeader(filterOptions, sortOptions, shouldShowFilterOptions)
            }
        } else {
            holder.showLoading()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchlistHeaderViewHolder {
        if (viewHolder == null) {
            viewHolder = WatchlistHeaderViewHolder(
                WatchlistHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                headerListener
            )
        }
        return viewHolder!!
    }

    fun showError() {
        isLoading = false
        hasError = true
        viewHolder?.hideFilters()
    }

    fun showLoading() {
        Timber.tag("WatchlistHeaderAdapter").i("Watchlist header loading")
        isLoading = true
        hasError = false
        viewHolder?.showLoading()
    }

    /**
     * Updates the holder at once and rewrites the stored list so a later rebind shows the same
     * selection; every item whose filterOption equals selectedFilter becomes selected. Nothing is
     * stored if no options were set yet.
     */
    fun updateSelectedFilter(selectedFilter: FilterOption) {
        viewHolder?.setEquityFilter(selectedFilter)
        filterOptions = filterOptions?.map {
            FilterDomainItem(
                filterOption = it.filterOption,
                selected = it.filterOption == selectedFilter,
                enabled = it.enabled
            )
        }
    }

    /**
     * Same pattern as updateSelectedFilter, selecting the sort items whose option equals
     * selectedSort.
     */
    fun updateSelectedSort(selectedSort: SortOption) {
        viewHolder?.setSortOption(selectedSort)
        sortOptions = sortOptions?.map {
            WatchlistSortDomainItem(
                option = it.option,
                selected = it.option == selectedSort
            )
        }
    }

    fun updateHeader(
        filterOptions: List<FilterDomainItem>,
        sortOptions: List<WatchlistSortDomainItem>,
        shouldShowFilterOptions: Boolean
    ) {
        Timber.tag("WatchlistHeaderAdapter").i("updateWatchlistHeader")
        isLoading = false
        hasError = false
        this.filterOptions = filterOptions
        this.sortOptions = sortOptions
        this.shouldShowFilterOptions = shouldShowFilterOptions
        viewHolder?.updateHeader(filterOptions, sortOptions, shouldShowFilterOptions)
    }
    companion object {
    }
}
