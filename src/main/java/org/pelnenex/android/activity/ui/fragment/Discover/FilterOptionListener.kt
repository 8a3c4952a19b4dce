/*
 * Handles a choice in the trending filter sheet. It closes the sheet, shows loading, relabels the
 * adapter, stores the filter in the shared trending view model, marks the matching cached filter,
 * then schedules a refresh and logs an analytics event.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import org.pelnenex.android.activity.home.trending.FilterBottomSheetDialog
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEvents
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEventsProperty
import org.pelnenex.android.activity.home.trending.domain.FilterOption

internal class FilterOptionListener(
    private val dialog: FilterBottomSheetDialog,
    private val fragment: DiscoverFragment,
) : (FilterOption) -> Unit {
    override fun invoke(filterOption: FilterOption) {
        this.dialog.dismissAllowingStateLoss()
        // Loading is only switched on here; nothing in this method turns it off.
        this.fragment.setLoading(true)
        this.fragment.discoverAdapter?.updateTrendingFilterLabel(filterOption)
        val staticTrendingViewModel = DiscoverFragment.getStaticTrendingViewModel(this.fragment)
        staticTrendingViewModel.setTrendingFilter(filterOption)
        val cachedFilterList =
            DiscoverFragment.getCachedFilterList(this.fragment)
        // Only the chosen filter stays selected
        for (filterDomainItem in cachedFilterList) {
            // The comparison uses identity (===), so an item stays selected only when it holds
            // this exact FilterOption instance.
            filterDomainItem.isSelected = filterDomainItem.filterOption === filterOption
        }
        // The refresh is posted, so it runs after this method returns and after the filter is
        // stored; with no recyclerView nothing is posted.
        this.fragment.recyclerView?.post {
            DiscoverFragment.getStaticTrendingViewModel(fragment)
                .refreshTrending()
        }
        // The event is tracked at once, before the posted refresh runs.
        DiscoverFragment.getStaticTrendingViewModel(fragment)
            .trackEvent(
                TrendingAnalyticsEvents.CHANGE_TRENDING_FILTER,
                filterOption.filterName,
                TrendingAnalyticsEventsProperty.EXPLORE
            )
    }
}
