/*
 * Sealed set of outcomes the search screen can render: a successful item action carrying its
 * SearchItemActionDomain, a grouped search result list, a grouped search failure, and a
 * full-watchlist error.
 */
package org.pelnenex.android.activity.search.UIState

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.search.model.domain.SearchItemActionDomain
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain

sealed class SearchUIState : UIState {

    class SearchItemActionSuccess(val actionDomain: SearchItemActionDomain) : SearchUIState()

    class GroupedSearchSuccess(val items: List<SearchSectionDomain>) : SearchUIState()

    object GroupedSearchFailure : SearchUIState()

    object SearchWatchlistFullError : SearchUIState()

}
