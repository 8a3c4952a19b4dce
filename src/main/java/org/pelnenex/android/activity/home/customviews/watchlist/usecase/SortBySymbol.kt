/*
 * Orders watchlist entries by symbol string in natural, case-sensitive order.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2

class SortBySymbol : Comparator<WatchlistDomainV2> {
    override fun compare(a: WatchlistDomainV2?, b: WatchlistDomainV2?): Int {
        // Uppercase letters sort first, so "AAPL" precedes "aapl"; a null entry throws.
        return compareValues(a!!.symbol.symbol, b!!.symbol.symbol)
    }
}
