/*
 * Callbacks that the ranking rows raise for row taps, watchlist toggles, ad taps and locked-row
 * taps; the position lets the receiver update that row.
 */
package org.pelnenex.android.activity.ranking.adapter

import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

interface RankingPageAdapterListener {
    fun onSymbolClick(symbolDomain: SymbolDomain)
    fun onWatchlistToggle(symbolDomain: SymbolDomain, isPartOfWatchlist: Boolean, position: Int)
    fun onAdClick(symbolDomain: SymbolDomain, title: String, redirectUrl: String)
    fun onUnlockRequested()
}
