package org.pelnenex.android.activity.home.trending.domain

/**
 * The socket lists hold the symbol names to subscribe.
 */
data class TrendingIndexCombinedDomain(
    val trendingDomain: List<TrendingDomain>,
    val indexDomain: List<IndexDomainV2>,
    val trendingSocketList: List<String>,
    val indexSocketList: List<String>,
    val showFilterInIndex: Boolean
)
