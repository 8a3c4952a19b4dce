/*
 * Matches a watchlist entry against a symbol DTO when their symbol strings are exactly equal; the
 * comparison is case-sensitive.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2

internal class AddToWatchlistPredicate(private val dtov: SymbolDTOV2) :
    (WatchlistDomainV2) -> Boolean {
    override fun invoke(it: WatchlistDomainV2): Boolean {
        return it.symbol.symbol == dtov.symbol
    }
}
