package org.pelnenex.android.activity.symbol.feed.listeners

import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain

/**
 * Implement this interface if you want to receive a selected why it's trending item.
 */
interface WhyItsTrendingListener {

    /**
     * Called when a trending rank item is clicked in the why it's trending list.
     *
     * @param trendingRankDomain The trending rank item that was selected.
     */
    fun onTrendingRankSelected(trendingRankDomain: TrendingRankDomain)

}
