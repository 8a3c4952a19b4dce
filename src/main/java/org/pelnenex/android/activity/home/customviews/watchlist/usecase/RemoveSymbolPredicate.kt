/*
 * Selects watchlist entries whose symbol string equals the given one exactly, so case matters,
 * unlike the ignore-case symbol predicate.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2

internal class RemoveSymbolPredicate(private val symbol: String) :
    (WatchlistDomainV2) -> Boolean {
    override fun invoke(it: WatchlistDomainV2): Boolean {
        return it.symbol.symbol == symbol
    }
}
