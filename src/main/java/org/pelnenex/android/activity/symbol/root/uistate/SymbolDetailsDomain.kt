/*
 * Gathers what is loaded for one symbol screen into a single value: the symbol, its formatted
 * StockPriceDetails, feature flags and several optional sections.
 */
package org.pelnenex.android.activity.symbol.root.uistate

import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicsDomain
import org.pelnenex.android.activity.symbol.root.model.HelixSymbolAdDomain
import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain
import org.pelnenex.android.activity.tradepartnership.model.TradePartnership

/**
 * Only symbolDomain, stockPriceDetails, features and isFuturesSymbol are required, and every
 * nullable section, such as tradePartnership or helixAd, may be null, so consumers must check it
 * before use.
 */
data class SymbolDetailsDomain(
    val symbolDomain: SymbolDomain,
    val stockPriceDetails: StockPriceDetails,
    val lastUpdatedTime: String?,
    val features: FeaturesDomain,
    val tradePartnership: TradePartnership?,
    val helixAd: HelixSymbolAdDomain?,
    val trendingRankDomain: TrendingRankDomain?,
    val earningsCallDomain: EarningsCallInitializationDomain?,
    val symbolTopicsDomain: SymbolTopicsDomain?,
    val isFuturesSymbol: Boolean
)
