/*
 * Bridges trending adapter events to the weakly held Explore fragment. View-all opens markets,
 * item taps open the symbol, retry refreshes the data and filter shows its options. Only view-all
 * and item taps record trending analytics with the Explore property; retry and filter record
 * nothing.
 */
package org.pelnenex.android.activity.explore.listeners

import java.lang.ref.WeakReference
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.explore.ExploreOverviewFragment
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEvents
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEventsProperty
import org.pelnenex.android.activity.home.trendingv2.TrendingAdapterV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

class TrendingAdapterListenerCallback(
    private val fragmentWeakRef: WeakReference<out Any>
) : TrendingAdapterV2.TrendingAdapterListener {

    override fun onSeeAllClicked() {
        (fragmentWeakRef.get() as ExploreOverviewFragment?)?.let { fragment ->
            (fragment.activity as MainActivity?)?.openMarkets()
            // Tracked after the navigation call, so it is logged even when the activity is null.
            fragment.trackTrendingEvent(
                TrendingAnalyticsEvents.VIEW_ALL_TRENDING,
                null,
                TrendingAnalyticsEventsProperty.EXPLORE
            )
        }
    }

    override fun onRetryClicked() {
        (fragmentWeakRef.get() as ExploreOverviewFragment?)?.refreshTrendingData()
    }

    override fun onItemClicked(symbolDomain: SymbolDomain) {
        (fragmentWeakRef.get() as ExploreOverviewFragment?)?.let { fragment ->
            fragment.trackTrendingEvent(
                TrendingAnalyticsEvents.CLICKED_ON_TRENDING_SYMBOL,
                null,
                TrendingAnalyticsEventsProperty.EXPLORE,
                fragment.isSummaryMode()
            )
            (fragment.activity as MainActivity?)?.openSymbolFromDomain(symbolDomain)
        }
    }

    override fun onFilterClicked() {
        (fragmentWeakRef.get() as ExploreOverviewFragment?)?.showFilterOptions()
    }
}
