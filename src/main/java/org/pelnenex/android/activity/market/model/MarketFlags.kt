/*
 * Bundles six boolean market feature switches into one immutable value compared by field equality.
 */
package org.pelnenex.android.activity.market.model

data class MarketFlags(
    val isNewsEnabled: Boolean,
    val isTopGainersEnabled: Boolean,
    val isTopLosersEnabled: Boolean,
    val isSTNewsSourceEnabled: Boolean,
    val isMarketFilterTabsEnabled: Boolean,
    val isBullishBearishEnabled: Boolean,
)
