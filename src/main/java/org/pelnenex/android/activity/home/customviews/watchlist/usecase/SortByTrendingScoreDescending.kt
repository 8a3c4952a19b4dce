/*
 * Orders watchlist entries by trending score, highest first.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2

class SortByTrendingScoreDescending : Comparator<WatchlistDomainV2> {
    override fun compare(a: WatchlistDomainV2?, b: WatchlistDomainV2?): Int {
        // b is compared to a to reverse the order, so a score of 9 precedes 3.
        return compareValues(b!!.trendingScore, a!!.trendingScore)
    }
}
