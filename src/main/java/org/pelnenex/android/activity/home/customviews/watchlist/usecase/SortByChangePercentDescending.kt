/*
 * Orders watchlist entries by percent change, largest first.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2

class SortByChangePercentDescending : Comparator<WatchlistDomainV2> {
    override fun compare(a: WatchlistDomainV2?, b: WatchlistDomainV2?): Int {
        // The arguments are swapped relative to the ascending comparator, so 5.0 sorts before
        // -2.0.
        return compareValues(b!!.priceDetails.percentChange, a!!.priceDetails.percentChange)
    }
}
