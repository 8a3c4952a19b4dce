/*
 * Orders watchlist entries by percent change, smallest first.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2

class SortByChangePercent : Comparator<WatchlistDomainV2> {
    override fun compare(a: WatchlistDomainV2?, b: WatchlistDomainV2?): Int {
        // Both arguments are force-unwrapped, so a null entry throws; compareValues ranks a null
        // value lowest.
        return compareValues(a!!.priceDetails.percentChange, b!!.priceDetails.percentChange)
    }
}
