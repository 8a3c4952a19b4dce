package org.pelnenex.android.activity.home.trending.domain

/**
 * The socket lists reuse the UIState update types, so each entry keeps its position.
 */
data class TrendingIndexCombinedDomain(
    val trendingDomain: List<TrendingDomain>,
    val indexDomain: List<IndexDomainV2>,
    val trendingSocketList: List<TrendingDomainUIState.TrendingDomainSocketUpdate>,
    val indexSocketList: List<TrendingDomainUIState.IndexDomainSocketUpdate>,
    val showFilterInIndex: Boolean
)
