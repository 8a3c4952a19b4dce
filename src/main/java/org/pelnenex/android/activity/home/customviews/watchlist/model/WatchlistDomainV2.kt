/*
 * Pairs a symbol with its price details and an optional sparkline to describe one watchlist row.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

/**
 * If not passed, lastUpdatedTimestamp is the wall-clock time when the object is built.
 */
data class WatchlistDomainV2(
    val symbol: SymbolDomain,
    val priceDetails: PriceDetailsDomain,
    val sparklineDomain: SparklineDomain?,
    val trendingScore: Double = 0.0,
    val region: String?,
    var isLiveEvent: Boolean? = false,
    val lastUpdatedTimestamp: Long = System.currentTimeMillis()
)
