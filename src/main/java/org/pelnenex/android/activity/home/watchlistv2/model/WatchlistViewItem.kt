/*
 * Closed set of row states the watchlist list can show: loading, empty, error, a symbol row
 * wrapping WatchlistDomainV2, or an ad row wrapping WatchlistGeminiAd, so a `when` over it can be
 * exhaustive.
 */
package org.pelnenex.android.activity.home.watchlistv2.model

import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistGeminiAd

sealed class WatchlistViewItem {
    object WatchlistLoading : WatchlistViewItem()

    object WatchlistEmpty : WatchlistViewItem()

    data class WatchlistError(val errorMessage: Int) : WatchlistViewItem()
    data class WatchlistSymbol(val watchlistDomain: WatchlistDomainV2) : WatchlistViewItem()
    data class GeminiAdItem(val geminiAd: WatchlistGeminiAd) : WatchlistViewItem()
}
