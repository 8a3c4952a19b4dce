/*
 * Renders the header row above a watchlist: an edit icon, an equity filter label and a sort label.
 * Each control forwards taps to an optional listener, which is wired once in init. updateHeader
 * sets the visibility of all three controls and takes each label's text from the first selected
 * option in its list. After a choice is made elsewhere, setEquityFilter and setSortOption rewrite
 * only the label text. showLoading and hideFilters hide every control, so a later updateHeader
 * call is what brings the edit icon and the sort control back.
 */
package org.pelnenex.android.activity.home.watchlistv2.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.WatchlistHeaderItemBinding
import org.pelnenex.android.activity.home.customviews.watchlist.model.SortOption
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistSortDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

/**
 * ViewHolder for the watchlist header with an edit icon, an equity filter and a sort filter.
 */
class WatchlistHeaderViewHolder(
    private val binding: WatchlistHeaderItemBinding,
    private val headerListener: WatchlistHeaderListener?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val TAG = "WatchlistHeaderViewHolder"
    }

    /**
     * The callbacks carry no arguments, so the receiver must already know the current selections
     * and which header was tapped.
     */
    interface WatchlistHeaderListener {
        fun onSortFilterClick()
        fun onEquityFilterClick()
        fun onEditClick()
    }

    /**
     * The listeners are attached once per holder, not on each bind. Each tap reads headerListener,
     * so when it is null, taps do nothing.
     */
    init {
        binding.editWatchlistIv.setOnClickListener { view ->
            headerListener?.onEditClick()
        }
        binding.watchlistEquityFilterLayout.setOnClickListener { view ->
            headerListener?.onEquityFilterClick()
        }
        binding.watchlistSortFilterLayout.setOnClickListener { view ->
            headerListener?.onSortFilterClick()
        }
    }

    /**
     * Hides the edit icon and both filter controls.
     */
    fun hideFilters() {
        binding.editWatchlistIv.hide()
        binding.watchlistEquityFilterLayout.hide()
        binding.watchlistSortFilterLayout.hide()
    }

    /**
     * Show loading state (minimal header without filters).
     */
    fun showLoading() {
        // This hides the same three controls as hideFilters; the only difference is the log line.
        Timber.tag(TAG).i("Watchlist header loading")
        binding.editWatchlistIv.hide()
        binding.watchlistEquityFilterLayout.hide()
        binding.watchlistSortFilterLayout.hide()
    }

    fun setEquityFilter(selectedFilter: FilterOption) {
        Timber.tag(TAG).i("Selected bottom sheet filter item : ${selectedFilter.name}")
        // This changes only the label text, not visibility, so the equity control stays hidden if
        // updateHeader last hid it.
        binding.leftText.text = ContextCompat.getString(binding.root.context, selectedFilter.displayResId)
    }

    fun setSortOption(selectedSort: SortOption) {
        Timber.tag(TAG).i("Selected bottom sheet sort item : ${selectedSort.name}")
        binding.rightText.text = ContextCompat.getString(binding.root.context, selectedSort.displayResId)
    }

    /**
     * Updates the entire header based on the provided configuration.
     */
    fun updateHeader(
        filterOptions: List<FilterDomainItem>?,
        sortOptions: List<WatchlistSortDomainItem>?,
        shouldShowFilterOptions: Boolean?,
    ) {
        Timber.tag(TAG).i("updateWatchlistHeader")

        // Show edit icon
        binding.editWatchlistIv.show()

        // Set equity filter visibility and text
        if (shouldShowFilterOptions == true) {
            binding.watchlistEquityFilterLayout.show()
            // find returns the first item with selected set. If the list is null or every item has
            // selected false, the label falls back to R.string.dynamic_watchlist_filter.
            val selectedEquityFilter = filterOptions?.find { it.selected }
            val equityFilterResId = selectedEquityFilter?.filterOption?.displayResId ?: R.string.dynamic_watchlist_filter
            binding.leftText.text = ContextCompat.getString(binding.root.context, equityFilterResId)
        } else {
            binding.watchlistEquityFilterLayout.hide()
        }

        // Set sort filter visibility and text
        binding.watchlistSortFilterLayout.show()
        // Unlike the equity control, the sort control is shown regardless of the flag. If no sort
        // is selected, the label defaults to R.string.sort_custom.
        val selectedSortFilter = sortOptions?.find { it.selected }
        val sortResId = selectedSortFilter?.option?.displayResId ?: R.string.sort_custom
        binding.rightText.text = ContextCompat.getString(binding.root.context, sortResId)
    }
}
