/*
 * Defines the closed set of watchlist UI states as a sealed hierarchy implementing UIState, so a
 * `when` over it can be exhaustive. Data classes carry lists of WatchlistDomainV2 paired with
 * WatchlistViewItem lists, while objects signal outcomes that need no payload.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.watchlist.model.FilterSortDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.watchlistv2.model.WatchlistViewItem

sealed class WatchlistUIStateV2 : UIState {

    /**
     * Among the success states, this one and the add and remove states also carry the current
     * FilterSortDomain options alongside the socket symbol names.
     */
    data class WatchlistDataSuccess(
        val watchlist: List<WatchlistDomainV2>,
        val watchlistItems: List<WatchlistViewItem>,
        val socketSymbolNameList: List<String>,
        val filterSortOptions: FilterSortDomain,
        val shouldDisplayFilterOption: Boolean
    ) :
        WatchlistUIStateV2()

    /**
     * Unlike the full-data states, this one has no FilterSortDomain field.
     */
    data class FilteredSortedWatchlistSuccess(
        val filteredWatchlist: List<WatchlistDomainV2>,
        val filteredWatchlistItems: List<WatchlistViewItem>,
        val socketSymbolNameList: List<String>,
        val shouldDisplayFilterOption: Boolean
    ) : WatchlistUIStateV2()

    /**
     * Holds only the two updated lists, with no socket names, filter options or display flag.
     */
    data class WatchlistUpdateSuccess(
        val updatedWatchlist: List<WatchlistDomainV2>,
        val updatedWatchlistItems: List<WatchlistViewItem>
    ) : WatchlistUIStateV2()

    data class AddToWatchlistSymbolEventSuccess(
        val watchlist: List<WatchlistDomainV2>,
        val watchlistItems: List<WatchlistViewItem>,
        val socketSymbolNameList: List<String>,
        val filterSortOptions: FilterSortDomain,
        val shouldDisplayFilterOption: Boolean
    ) :
        WatchlistUIStateV2()

    data class RemoveWatchlistSymbolSuccess(
        val watchlist: List<WatchlistDomainV2>,
        val watchlistItems: List<WatchlistViewItem>,
        val socketSymbolNameList: List<String>,
        val filterSortOptions: FilterSortDomain,
        val shouldDisplayFilterOption: Boolean
    ) :
        WatchlistUIStateV2()

    /**
     * Payload-free states are singleton objects, so each compares equal only to itself.
     */
    object WatchlistUpdateFailed : WatchlistUIStateV2()

    /**
     * Unable to add symbol to watchlist as it is already added
     */
    object AlreadyAddedToWatchlist : WatchlistUIStateV2()

    object EmptyWatchlist : WatchlistUIStateV2()

    object RemoveWatchlistSymbolFailed : WatchlistUIStateV2()


    object EmptySocketUpdate : WatchlistUIStateV2()

    /**
     * Carries a single domain entry and its view item rather than whole lists.
     */
    data class SymbolSocketUpdate(
        val watchlistDomainV2: WatchlistDomainV2,
        val watchlistViewItem: WatchlistViewItem
    ) : WatchlistUIStateV2()
}
