/*
 * Models trending screen results as a closed set of states: a full combined load, one trending or
 * index item update at a list position, or no update.
 */
package org.pelnenex.android.activity.home.trending.domain

import org.pelnenex.android.activity.common.UIState

sealed class TrendingDomainUIState : UIState {

    data class TrendingDomainUIStateSuccess(val trendingIndexCombinedDomain: TrendingIndexCombinedDomain) :
        TrendingDomainUIState()

    data class TrendingDomainSocketUpdate(
        val trendingDomain: TrendingDomain,
        val position: Int
    ) :
        TrendingDomainUIState()

    data class IndexDomainSocketUpdate(val indexDomain: IndexDomainV2, val position: Int) :
        TrendingDomainUIState()

    object TrendingIndexNoSocketUpdate : TrendingDomainUIState()

}
